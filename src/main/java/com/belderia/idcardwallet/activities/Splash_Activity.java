/*
 * Runs the launch splash: it picks a route to the main screen and, for users who are not ad-free,
 * collects ad consent, gets an ad config and shows one interstitial before moving on. onCreate
 * arms a timeout. The non-ad-free path then runs fornpa, then afternpa, which uses a cached config
 * or fetches one, then loadInterstitial, whose load callbacks show the ad or schedule a retry. The
 * shared flags Ad_Show and navigated, both changed on the main thread, decide whether a callback
 * may still act. Every path ends in GoToMainScreen, which may ask for the device credential before
 * opening the main screen.
 */
package com.belderia.idcardwallet.activities;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.interfaces.TwoButtonDialogListener;
import com.belderia.idcardwallet.utils.APIService;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.IDAdConstants;
import com.belderia.idcardwallet.utils.adModel;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash_Activity extends Activity {

    /**
     * Request code passed to startActivityForResult for the device-credential prompt and matched
     * in onActivityResult.
     */
    public static int SYSTEM_LOCK = 35;
    private static final String TAG = "SystemLockScreen";
    public static final int PASSCODE_ACTIVITY_REQUEST_CODE = 500;
    /**
     * Read by the consent callback so the personalize dialog only opens while this splash still
     * exists and is not finishing.
     */
    private WeakReference<Splash_Activity> splash_activityWeakReference;
    Splash_Activity splash_activity;
    Context context;

    /**
     * True while timeouts, retries and ad callbacks may still act; cleared when the splash
     * navigates, while the consent dialog is up, and just before an ad is shown.
     */
    boolean Ad_Show = true;
    // Set once the splash has moved on or closed, so no later callback re-arms Ad_Show.
    boolean navigated = false;
    // Every delayed timeout and retry goes through this handler, so onDestroy can drop them.
    private final Handler handler = new Handler();

    private InterstitialAd interstitialAd;
    private AdManagerInterstitialAd adManagerInterstitialAd;

    public static boolean isRate = false;

    /**
     * Each new splash resets the static adCount and isRate, so the counters shared with other
     * screens start from zero on every launch.
     */
    public Splash_Activity() {
        IDAdConstants.adCount = 0;
        isRate = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Window features have to be requested before any content is set, so these calls come
            // ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            context = this;
            splash_activity = this;
            splash_activityWeakReference = new WeakReference<>(splash_activity);

            // Ad-free users get only a fixed 3-second splash. Others get a 12-second upper bound
            // on the whole consent, config and ad sequence, after which the timeout navigates if
            // Ad_Show is still set.
            if (AppPref.getIsAdfree(context)) {
                handler.postDelayed(new TimeoutRunnable(), 3000);
            } else {
                handler.postDelayed(new TimeoutRunnable(), 12000);
                fornpa();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted once from onCreate; if the consent dialog or a showing ad has cleared Ad_Show, it
     * does nothing when it fires.
     */
    class TimeoutRunnable implements Runnable {
        @Override
        public void run() {
            if (Ad_Show) {
                GoToMainScreen();
            }
        }
    }

    private void GoToMainScreen() {
        try {
            // Clearing Ad_Show first makes every pending timeout and retry runnable a no-op, and
            // navigated keeps it cleared, so navigation runs once per splash even though several
            // callbacks lead here.
            Ad_Show = false;
            navigated = true;
            // Users who have not accepted the terms go to the disclosure screen first, whatever
            // the lock settings.
            if (AppPref.IsTermsAccept(context)) {
                // Device credential confirmation goes through KeyguardManager from API 21. Older
                // devices, devices without a secure lock, or users with the drawer's app lock off
                // open the main screen directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    if (km.isKeyguardSecure() && AppPref.isSystemLock()) {
                        String title = "Id Card Wallet";
                        String desc = "Please Enter Your Lock Screen Password/Finger Print/Face Lock" + "\n\n" + getString(R.string.secutiry_layout);
                        // The title and description appear on the system credential screen; the
                        // result comes back to onActivityResult under SYSTEM_LOCK.
                        Intent i = km.createConfirmDeviceCredentialIntent(title, desc);
                        startActivityForResult(i, SYSTEM_LOCK);
                    } else {
                        startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(Splash_Activity.this, IDCardDisclosure.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash ends its flow: pending timeouts and retries are dropped, and a late
        // consent, config or ad callback finds nothing left to navigate.
        handler.removeCallbacksAndMessages(null);
        navigated = true;
        Ad_Show = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK opens the main screen; a cancelled prompt closes the splash without
        // entering the app, and any other result code leaves the splash as it is.
        if (requestCode == SYSTEM_LOCK) {
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "onActivityResult: success");
                startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                finish();
            }

            if (resultCode == RESULT_CANCELED) {
                Log.e(TAG, "onActivityResult: cancel");
                finish();
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent is replaced by an empty Intent before being passed to super.
        if (intent == null) {
            Log.e(TAG, "startActivityForResult: null");
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks the consent SDK for the user's status with the app's publisher ids; each outcome either
     * calls afternpa with npaflag set, or stops to ask the user.
     */
    public void fornpa() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = IDAdConstants.publisherIds;
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("consentStatus", consentStatus.toString());
                Log.d("conse", ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown() + "");
                // Outside the EEA (and not unknown) ads are always personalized; inside, the
                // stored consent status decides npaflag.
                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED) {
                        IDAdConstants.npaflag = false;
                        afternpa();
                    }
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                        IDAdConstants.npaflag = true;
                        afternpa();
                    }
                    // With no recorded choice the flow pauses on a dialog: Ad_Show is cleared so
                    // the 12-second timeout does nothing when it fires, and only the dialog's
                    // buttons move things on.
                    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.UNKNOWN) {
                        Splash_Activity.this.Ad_Show = false;
                        try {
                            if (splash_activityWeakReference.get() != null && !splash_activityWeakReference.get().isFinishing()) {
                                showDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    IDAdConstants.npaflag = false;
                    afternpa();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                // A failed consent lookup does not block the app; IDAdConstants.setnpa is called
                // and the ad flow continues as usual.
                IDAdConstants.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    /**
     * Precondition: AppPref.getAdModel() is non-null, which afternpa checks first. Example: a
     * config saved 80 hours ago gives 288,000,000 ms, above the 259,200,000 ms limit, so it is
     * stale; a saved time later than the clock gives a negative difference and counts as fresh.
     */
    public boolean isTimeExpired() {
        long oldTime = AppPref.getAdModel().getUpdateDateTime();
        long differenceTime = System.currentTimeMillis() - oldTime;
        // cached ad config is considered stale after 72 hours
        if (differenceTime > 72L * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void afternpa() {
        try {
            // A fresh cached config skips the network and goes straight to loading the ad;
            // otherwise the config is fetched from IDAdConstants.Ad_BaseUrl.
            if (AppPref.getAdModel() != null && !isTimeExpired()) {
                loadInterstitial();
            } else {
                // Re-arming Ad_Show lets a fetch started from the dialog path still load an ad,
                // since the UNKNOWN branch cleared the flag, unless the splash has moved on.
                Ad_Show = !navigated;
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(IDAdConstants.Ad_BaseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                APIService apis = retrofit.create(APIService.class);
                Call<adModel> call = apis.readJson();
                final long startMillis = System.currentTimeMillis();

                call.enqueue(new Callback<adModel>() {
                    @Override
                    public void onResponse(Call<adModel> call, Response<adModel> response) {
                        if (response.body() != null) {
                            Log.i("LOG_TAG", response.body().getAdType());
                            // The new config is cached even when the splash has already moved on,
                            // so a later launch within 72 hours can skip the fetch.
                            AppPref.setAdModel(response.body());

                            if (!Ad_Show) {
                                return;
                            }

                            // A slow fetch gives up on the ad rather than keep the user waiting.
                            // Example: a response after 4,000 ms still loads the interstitial, one
                            // after 7,000 ms goes straight to the main screen.
                            if ((System.currentTimeMillis() - startMillis) < 6000) {
                                loadInterstitial();
                            } else {
                                GoToMainScreen();
                            }
                        } else if (Ad_Show) {
                            // An error status has no model, so there is no ad to wait for.
                            GoToMainScreen();
                        }
                    }

                    @Override
                    public void onFailure(Call<adModel> call, Throwable t) {
                        Log.i("LOG_TAG_ERROR", "" + t.getMessage());
                        if (Ad_Show) {
                            GoToMainScreen();
                        }
                    }
                });
            }
        } catch (Exception e) {
            GoToMainScreen();
        }
    }

    private void loadInterstitial() {
        // A missing config or blank interstitial id means there is no ad to load, so the splash
        // navigates immediately.
        if (AppPref.getAdModel() != null && !TextUtils.isEmpty(AppPref.getAdModel().getInterstitial()))
        {
            Log.d("LOG_TAG", "Current Type - " + AppPref.getAdModel().getAdType());
            // adType "1" loads through AdMob and "2" through Ad Manager, with the id trimmed of
            // surrounding spaces.
            switch (AppPref.getAdModel().getAdType())
            {
                case "1":
                    AdRequest adRequest;
                    if (IDAdConstants.npaflag) {
                        Log.d("NPA", IDAdConstants.npaflag + "");
                        Bundle extras = new Bundle();
                        // The "npa" extra set to "1" asks the ad network for non-personalized ads
                        // when the user chose that.
                        extras.putString("npa", "1");

                        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    } else {
                        Log.d("NPA", IDAdConstants.npaflag + "");
                        adRequest = new AdRequest.Builder().build();
                    }
                    // Re-armed just before loading so the load callbacks can still show the ad
                    // after the dialog path cleared the flag, unless navigation has already
                    // happened.
                    Ad_Show = !navigated;
                    InterstitialAd.load(Splash_Activity.this, AppPref.getAdModel().getInterstitial().trim(), adRequest, new AdMobCallClass());
                    break;
                case "2":
                    AdManagerAdRequest adManagerAdRequest;
                    if (IDAdConstants.npaflag)
                    {
                        Log.d("NPA", IDAdConstants.npaflag + "");
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");

                        adManagerAdRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    } else {
                        Log.d("NPA", IDAdConstants.npaflag + "");
                        adManagerAdRequest = new AdManagerAdRequest.Builder().build();
                    }
                    Ad_Show = !navigated;
                    AdManagerInterstitialAd.load(Splash_Activity.this, AppPref.getAdModel().getInterstitial().trim(), adManagerAdRequest, new AdManagerCallClass());
                    break;
            }
        } else {
            GoToMainScreen();
        }
    }

    private void showDialog() {
        // Cancel closes the splash; OK stores the chosen consent status, calls
        // IDAdConstants.setnpa and resumes the same afternpa path as the automatic branches.
        IDAdConstants.showPersonalizeDialog(true, this, getString(R.string.app_name), getString(R.string.app_description1), getString(R.string.app_description2), getString(R.string.app_description3), new TwoButtonDialogListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onOk(boolean personalized) {
                if (personalized) {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                } else {
                    ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
                IDAdConstants.setnpa(Splash_Activity.this);
                afternpa();
            }
        });
    }

    /**
     * Handles Ad Manager interstitial loads: shows the ad if the splash is still waiting, and
     * navigates when it is dismissed or cannot be shown.
     */
    class AdManagerCallClass extends AdManagerInterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(AdManagerInterstitialAd ad) {
            // Both the dismiss and the show-failure paths end in GoToMainScreen, so the user
            // reaches the app whether or not the ad displays.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    GoToMainScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    GoToMainScreen();
                }
            };

            adManagerInterstitialAd = ad;
            adManagerInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

            // Ad_Show is cleared before show so the pending 12-second timeout does nothing while
            // the ad is on screen; an ad that loads after navigation is kept but never shown.
            if (adManagerInterstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    adManagerInterstitialAd.show(Splash_Activity.this);
                } catch (Exception e) {
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Rather than navigating at once, a failed load waits 3 seconds and navigates only if
            // nothing else has cleared Ad_Show in the meantime.
            handler.postDelayed(new AdManagerFailRetryRunnable(), 3000);
        }

        class AdManagerFailRetryRunnable implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }

    /**
     * Same flow as AdManagerCallClass for AdMob interstitials: show if still waiting, navigate on
     * dismiss or show failure, and a delayed navigation on load failure.
     */
    class AdMobCallClass extends InterstitialAdLoadCallback {

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    GoToMainScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    GoToMainScreen();
                }
            };

            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

            // Clearing Ad_Show before showing keeps the timeout from leaving the splash under the
            // ad; GoToMainScreen then runs from the dismiss callback.
            if (interstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    interstitialAd.show(Splash_Activity.this);
                } catch (Exception e) {
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A load failure schedules a 3-second delayed navigation through the same handler, so
            // onDestroy can still cancel it.
            handler.postDelayed(new AdMobFailRetryRunnable(), 3000);
        }

        class AdMobFailRetryRunnable implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }
}
