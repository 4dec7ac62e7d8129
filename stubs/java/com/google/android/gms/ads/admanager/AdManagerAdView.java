// Stand-in for the Google Mobile Ads SDK's AdManagerAdView: a BaseAdView that never fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        this.adSizes = sizes.clone();
    }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}
