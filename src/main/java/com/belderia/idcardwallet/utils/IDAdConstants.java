/*
 * Loads the native library that supplies ad unit ids and a base URL, keeps an app-wide
 * non-personalized-ads flag, and builds banner ads into layouts the caller passes in. setnpa
 * should run before any loader, because loadBanner, loadBannerAd and loadAdManagerBannerAd each
 * read npaflag when they build a request and add an npa=1 extra when it is set. The ad unit id and
 * network come from the ad model stored in AppPref: adType "1" picks an AdMob AdView and "2" an Ad
 * Manager view. getAdSize turns the screen width into dp for an anchored adaptive size.
 * showPersonalizeDialog asks for a consent choice, and uriparse opens the privacy link from that
 * dialog.
 */
package com.belderia.idcardwallet.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.activities.IDCardDisclosure;
import com.belderia.idcardwallet.interfaces.TwoButtonDialogListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class IDAdConstants {

    static {
        // Java runs static initializers in text order, and this block sits above the native-backed
        // field initializers, so the library is loaded before strBaseUrl and the other natives are
        // called. Moving it below them would throw UnsatisfiedLinkError when the class first
        // loads.
        System.loadLibrary("native-lib");
    }

    /**
     * Filled once, when the class loads, from native code, like the ad unit fields below.
     */
    public static String Ad_BaseUrl = strBaseUrl();

    private static native String StrADFULL();

    private static native String StrADBANNER();

    private static native String StrAPPOPEN();

    private static native String strBaseUrl();

    public static String AD_FULL = StrADFULL();

    public static String AD_Banner = StrADBANNER();

    public static String AD_AppOpen = StrAPPOPEN();

    private static native String StrPUBLISHERID();

    /**
     * A one-element array holding the publisher id returned by native code.
     */
    public static String[] publisherIds = {StrPUBLISHERID()};

    /**
     * Read by every banner loader here when it builds its request; true adds the npa=1 network
     * extra. It starts false, and only setnpa changes it in this file, so requests stay
     * personalized until consent says otherwise.
     */
    public static boolean npaflag = false;

    public static int adCount = 0;
    public static int adLimit = 3;
    public static int adShown = 0;

    public static boolean isAdShownCardCreated = false;

    /**
     * Maps the stored consent to npaflag: PERSONALIZED gives false and NON_PERSONALIZED gives
     * true. Any other status, such as UNKNOWN, leaves the flag as it was. Call it before loading
     * banners so the next request uses the current choice.
     */
    public static void setnpa(Context context) {
        if (ConsentInformation
                .getInstance(context)
                .getConsentStatus() == ConsentStatus.PERSONALIZED) {
            npaflag = false;
        }

        if (ConsentInformation
                .getInstance(context)
                .getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            npaflag = true;
        }

        Log.d(
                "consentStatus setting",
                "" + ConsentInformation.getInstance(context).getConsentStatus());
    }

    // function to load banner ads
    public static void loadBanner(final Activity activity, final FrameLayout frmContainer, final FrameLayout frmShimmer, FrameLayout frmBanner) {
        // Any exception is printed and hides the container, so a failed setup leaves no shimmer
        // behind.
        try {
            if (AppPref.getIsAdfree(activity)) {
                frmContainer.setVisibility(View.GONE);
                return;
            }

            // With no ad model or an empty banner id there is nothing to load, so the container is
            // hidden rather than left showing the shimmer.
            if (AppPref.getAdModel() == null || TextUtils.isEmpty(AppPref.getAdModel().getBanner())) {
                frmContainer.setVisibility(View.GONE);
                return;
            }

            // An adType of "1" builds an AdMob AdView and "2" builds an Ad Manager view. Any other
            // value shows nothing and leaves the shimmer visible. A null adType throws, and the
            // catch below hides the container.
            if (AppPref.getAdModel().getAdType().equals("1")) {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(AppPref.getAdModel().getBanner());
                frmBanner.addView(adView);
                // Both branches build the same request, except that non-personalized consent adds
                // an "npa"="1" extras bundle for the AdMob adapter.
                AdRequest adRequest;
                if (npaflag) {
                    Log.d("NPA", "" + npaflag);
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    Log.d("NPA", "" + npaflag);
                    adRequest = new AdRequest.Builder().build();
                }

                AdSize adSize = getAdSize(activity);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);

                // Only a loaded ad hides the shimmer; a failure hides the whole container, shimmer
                // included.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        frmShimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("banner", "onAdFailedToLoad - " + adError.getCode());
                        frmContainer.setVisibility(View.GONE);
                    }
                });
            } else if (AppPref.getAdModel().getAdType().equals("2")) {
                AdManagerAdView adView = new AdManagerAdView(activity);
                adView.setAdUnitId(AppPref.getAdModel().getBanner());
                frmBanner.addView(adView);
                AdManagerAdRequest adRequest;
                if (npaflag) {
                    Log.d("NPA", "" + npaflag);
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    Log.d("NPA", "" + npaflag);
                    adRequest = new AdManagerAdRequest.Builder().build();
                }

                AdSize adSize = getAdSize(activity);
                // The Ad Manager view accepts several sizes: the adaptive size first, with the
                // fixed 320x50 BANNER as an alternative.
                adView.setAdSizes(adSize, AdSize.BANNER);
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        frmShimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("banner", "onAdFailedToLoad - " + adError.getCode());
                        frmContainer.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            frmContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the window width from pixels to dp for an anchored adaptive banner. On API 30 and
     * above it uses the current window bounds, which can be narrower than the display in
     * multi-window. Older versions read the default display metrics. Example: 1080 px at density
     * 2.75 gives 392.7, cast to 392 dp.
     */
    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display;
        DisplayMetrics outMetrics;
        float widthPixels;
        float density;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics =
                    activity.getWindowManager().getCurrentWindowMetrics();
            widthPixels = windowMetrics.getBounds().width();
            density = activity.getResources().getDisplayMetrics().density;
        } else {
            display = activity.getWindowManager().getDefaultDisplay();
            outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            widthPixels = outMetrics.widthPixels;
            density = outMetrics.density;
        }


        // The int cast truncates, so a fractional dp width is always rounded down.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Does the same conversion without the API 30 branch. The context is cast to Activity, so an
     * application or service context throws ClassCastException. loadBannerAd and
     * loadAdManagerBannerAd call this overload, so they need the same kind of context.
     */
    public static AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.
        Display display;
        DisplayMetrics outMetrics;
        float widthPixels;
        float density;

        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        widthPixels = outMetrics.widthPixels;
        density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * llAdBack is hidden in every path that ends normally: on ad-free, on a missing config, on
     * load and on failure. Unlike loadBanner, an exception here is only printed, so llAdBack stays
     * visible.
     */
    public static void setBannerAd(Context context, final LinearLayout llAdBack, FrameLayout flAdplaceholder) {
        try {
            if (AppPref.getIsAdfree(context)) {
                llAdBack.setVisibility(View.GONE);
                return;
            }

            if (AppPref.getAdModel() == null || TextUtils.isEmpty(AppPref.getAdModel().getBanner())) {
                llAdBack.setVisibility(View.GONE);
                return;
            }

            // A null adType throws here and lands in the catch. Any value other than "1" or "2"
            // does nothing.
            if (AppPref.getAdModel().getAdType().equals("1")) {
                loadBannerAd(context, flAdplaceholder).setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        llAdBack.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);

                        llAdBack.setVisibility(View.GONE);
                    }
                });
            } else if (AppPref.getAdModel().getAdType().equals("2")) {
                loadAdManagerBannerAd(context, flAdplaceholder).setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        llAdBack.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);

                        llAdBack.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates an Ad Manager view for the stored banner id with surrounding whitespace trimmed,
     * puts it in frmBanner and starts loading. It needs AppPref to hold a model with a non-null
     * banner, or it throws; setBannerAd checks this first. The caller attaches a listener to the
     * returned view.
     */
    public static AdManagerAdView loadAdManagerBannerAd(Context context, FrameLayout frmBanner) {
        AdManagerAdView mAdView = new AdManagerAdView(context);
        mAdView.setAdUnitId(AppPref.getAdModel().getBanner().trim());

        // Clearing the container first means repeated calls replace the banner instead of stacking
        // views.
        frmBanner.removeAllViews();
        frmBanner.addView(mAdView);

        AdSize adSize = getAdSize(context);
        mAdView.setAdSize(adSize);

        AdManagerAdRequest adRequest;
        if (npaflag) {
            Log.d("NPA", "" + npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", "" + npaflag);
            adRequest = new AdManagerAdRequest.Builder().build();
        }
        mAdView.loadAd(adRequest);
        return mAdView;
    }

    /**
     * AdMob version of loadAdManagerBannerAd, with the same steps and the same preconditions.
     */
    public static AdView loadBannerAd(Context context, FrameLayout frmBanner) {
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(AppPref.getAdModel().getBanner().trim());

        frmBanner.removeAllViews();
        frmBanner.addView(mAdView);

        AdSize adSize = getAdSize(context);
        mAdView.setAdSize(adSize);

        AdRequest adRequest;
        if (npaflag) {
            Log.d("NPA", "" + npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", "" + npaflag);
            adRequest = new AdRequest.Builder().build();
        }
        mAdView.loadAd(adRequest);
        return mAdView;
    }

    /**
     * Shows a modal consent dialog and reports the choice through the listener, which decides what
     * to store. Because it is not cancelable, the back key and outside taps don't close it, so
     * only the two buttons end it.
     */
    public static void showPersonalizeDialog(boolean isFirstCheck, final Context context, String title, String desc1, String desc2,
                                             String desc3, final TwoButtonDialogListener twoButtonDialogListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_dialog_addmob);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDesc1 = dialog.findViewById(R.id.txtDesc1);
        TextView txtDesc2 = dialog.findViewById(R.id.txtDesc2);
        TextView txtDesc3 = dialog.findViewById(R.id.txtDesc3);

        RadioButton radioPersonalized = dialog.findViewById(R.id.radioPersonalized);
        RadioButton radioNonPersonalized = dialog.findViewById(R.id.radioNonPersonalized);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        txtTitle.setText(title);
        txtDesc1.setText(desc1);
        txtDesc2.setText(desc2);
        txtDesc3.setText(desc3);

        TextView txtPrivacy = dialog.findViewById(R.id.txtprivacy);
        // The privacy line is built from the app_name string, and tapping it opens
        // IDCardDisclosure.strPrivacyUri through uriparse.
        txtPrivacy.setText("Learn how " + context.getResources().getString(R.string.app_name) + " and our partners collect and use data.");

        txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uriparse(IDCardDisclosure.strPrivacyUri,context);
            }
        });

        // Cancel dismisses the dialog before calling the listener, while OK calls the listener
        // first and then dismisses.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                twoButtonDialogListener.onCancel();
            }
        });

        // On the first check no option is preselected. Later checks preselect the option that
        // matches the stored status, and UNKNOWN leaves both unchecked.
        if (!isFirstCheck) {
            Log.d(
                    " consentStatus setti",
                    "" + ConsentInformation.getInstance(context).getConsentStatus());
            radioNonPersonalized.setChecked(
                    ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED);
            radioPersonalized.setChecked(
                    ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.PERSONALIZED);
        }


        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Anything other than the personalized option, including no selection at all,
                // reports false, so pressing OK with nothing picked counts as non-personalized.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioPersonalized) {

                    twoButtonDialogListener.onOk(true);
                } else {

                    twoButtonDialogListener.onOk(false);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens the link without keeping it in the back stack. If no activity can handle it, a fixed
     * Play Store developer page opens instead, and if nothing can open that either, nothing opens.
     */
    public static void uriparse (String uris,Context context) {
        Uri uri = Uri.parse(uris);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // The fallback intent carries none of the flags set above.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
