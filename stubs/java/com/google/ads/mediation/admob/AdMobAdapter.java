// Stand-in for the AdMob mediation adapter: an empty class whose Class object keys network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
