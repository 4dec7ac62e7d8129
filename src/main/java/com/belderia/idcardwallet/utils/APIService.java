package com.belderia.idcardwallet.utils;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIService {
    /**
     * A path starting with "/" replaces any path in the Retrofit base URL, keeping only its host.
     */
    @POST("/sampleid/mlab/idcardholder/idcardholder.json")
    Call<adModel> readJson();
}
