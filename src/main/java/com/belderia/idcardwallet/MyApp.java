package com.belderia.idcardwallet;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context, so static helpers such as AppPref and MainActivity.LoadAd can
 * reach it without a caller context.
 */
public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
