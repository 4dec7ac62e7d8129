// Stand-in for the Google Mobile Ads SDK's LoadAdError; also holds the one shared
// "no fill" path used by every stand-in ad load (there is no ad inventory here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Posts a code 3 "No fill." error to {@code target} on the main looper (never synchronously). */
    public static void postNoFill(Consumer<LoadAdError> target) {
        new Handler(Looper.getMainLooper()).post(() ->
                target.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
