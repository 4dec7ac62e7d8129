/*
 * Tests Splash_Activity's start-up: the consent dialog, fetching the ad config from a local HTTP
 * server, reusing a cached config by age, the 3 s delay before the next screen, the app lock via
 * device credential, and IDCardDisclosure's links. setUp points IDAdConstants.Ad_BaseUrl at an
 * AdConfigServer serving stubs/ad-config.json, and resets the static flags and counters the splash
 * reads, because they persist across tests. Time is driven by idling the Robolectric main looper
 * by fixed amounts. HTTP answers arrive on other threads, so awaitConfigAnswer polls in real time.
 * Helpers seed consent, terms and a cached config to act as a returning user.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.belderia.idcardwallet.activities.IDCardDisclosure;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.activities.Splash_Activity;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.IDAdConstants;
import com.belderia.idcardwallet.utils.adModel;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import standin.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The application context, used for consent status, preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private AdConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = AdConfigServer.start(new File("stubs/ad-config.json"));
        // Every splash in a test fetches from this URL unless configServer repoints it.
        IDAdConstants.Ad_BaseUrl = server.url();
        IDAdConstants.npaflag = false;
        IDAdConstants.adCount = 0;
        IDAdConstants.adShown = 0;
        // Cleared because it is static and a previous test's splash may have set it.
        Splash_Activity.isRate = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchAsksConsentFetchesConfigAndOpensDisclosureThenMain() throws Exception {
        Splash_Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Choosing non-personalized ads sets npaflag at once.
        consent.findViewById(R.id.radioNonPersonalized).performClick();
        consent.findViewById(R.id.btnOk).performClick();
        assertTrue(IDAdConstants.npaflag);
        awaitConfigAnswer(splash);
        // The saved model holds the served config's interstitial value, not a cached one.
        assertEquals("stand-in-interstitial", AppPref.getAdModel().getInterstitial());

        // Nothing has started after 2900 ms, and the disclosure screen starts in the next 100 ms.
        // The next screen therefore waits 3000 ms.
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IDCardDisclosure.class.getName(), next.getComponent().getClassName());
        // A further 12 s brings no second start, so the screen opens only once.
        idleFor(12000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        Activity disclosure = Robolectric.buildActivity(IDCardDisclosure.class, next).setup().get();
        // Agreeing to the terms leads to MainActivity.
        disclosure.findViewById(R.id.agreeAndContinue).performClick();
        assertStarted(disclosure, MainActivity.class);

        // With the terms now accepted, a second launch goes straight to MainActivity after 3 s.
        Splash_Activity second = launch();
        idleFor(3000);
        assertStarted(second, MainActivity.class);
    }

    @Test
    public void disclosureLinksOpenTheTermsAndThePrivacyPolicy() {
        Activity disclosure = Robolectric.buildActivity(IDCardDisclosure.class).setup().get();
        disclosure.findViewById(R.id.termsOfService).performClick();
        assertEquals(Uri.parse(IDCardDisclosure.strTermsUri), shadowOf(disclosure).getNextStartedActivity().getData());
        disclosure.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(Uri.parse(IDCardDisclosure.strPrivacyUri), shadowOf(disclosure).getNextStartedActivity().getData());
        // Opening the links does not count as accepting the terms.
        assertFalse(AppPref.IsTermsAccept(app));

        // With no app for web links, not even for the store page, a tap opens nothing.
        shadowOf((Application) app).checkActivities(true);
        disclosure.findViewById(R.id.privacyPolicy).performClick();
        // With checkActivities on, an intent no activity resolves is not recorded as started, so
        // null means the tap opened nothing.
        assertNull(shadowOf(disclosure).getNextStartedActivity());
    }

    @Test
    public void secureKeyguardAsksForTheDeviceCredentialWhenTheAppLockIsOn() {
        returningUser();
        ShadowKeyguardManager keyguard = shadowOf(app.getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);

        Splash_Activity unlocked = launch();
        // With the app lock off, a secure keyguard alone does not prompt, and MainActivity starts.
        idleFor(3000);
        assertStarted(unlocked, MainActivity.class);

        AppPref.setSystemLock(true);
        Splash_Activity confirmed = launch();
        idleFor(3000);
        // The prompt was started for a result, so its OK answer is delivered by hand under the
        // same intent.
        shadowOf(confirmed).receiveResult(credentialPrompt(confirmed), Activity.RESULT_OK, null);
        assertStarted(confirmed, MainActivity.class);

        Splash_Activity cancelled = launch();
        idleFor(3000);
        shadowOf(cancelled).receiveResult(credentialPrompt(cancelled), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        // Cancelling the credential prompt finishes the splash without opening anything.
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aConfigErrorOrFailureAfterALongConsentStillLeavesTheSplash() throws Exception {
        HttpServer failing = configServer(exchange -> {
            // Status 500 with length -1 sends no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        Splash_Activity errorStatus = launch();
        consentAfterTheTimeout(errorStatus);
        // Stopping the server at once means the next launch's request, still aimed at this port,
        // fails to connect.
        failing.stop(0);

        // Resets consent so the dialog shows again for the second launch.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.UNKNOWN);
        consentAfterTheTimeout(launch());
        // Neither the error status nor the failed connection leaves a stored ad model.
        assertNull(AppPref.getAdModel());
    }

    @Test
    public void theSplashOpensTheNextScreenOnceAndNotAfterTheUserLeft() {
        returningUser();
        Splash_Activity splash = launch();
        idleFor(3000);
        assertStarted(splash, MainActivity.class);
        // A consent answer that comes after the splash has moved on.
        splash.afternpa();
        idleFor(12000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ActivityController<Splash_Activity> left = Robolectric.buildActivity(Splash_Activity.class).setup();
        // Back is pressed and the splash destroyed before its 3 s delay, so a pending start must
        // not fire afterwards.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(12000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void adFreeUserGoesOnAfterThreeSecondsWithoutConsentOrConfig() {
        AppPref.setIsAdfree(app, true);
        Splash_Activity splash = launch();
        // An ad-free user sees no consent dialog, and no config is fetched or stored.
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertStarted(splash, IDCardDisclosure.class);
        assertNull(AppPref.getAdModel());
    }

    @Test
    public void consentDialogHoldsTheSplashUntilChosenAndCancelClosesTheApp() {
        Splash_Activity kept = launch();
        // Unanswered, the dialog holds the splash past 12 s with no screen started.
        idleFor(12000);
        assertNull(shadowOf(kept).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(kept.isFinishing());
        assertNull(shadowOf(kept).getNextStartedActivity());
        // Cancelling finishes the app without recording any consent.
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(app).getConsentStatus());

        IDAdConstants.npaflag = true;
        // A fresh cached config means no fetch, so choosing consent is all this part checks.
        cacheConfig(0);
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.radioPersonalized).performClick();
        consent.findViewById(R.id.btnOk).performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        // Choosing personalized clears the npaflag that was set before the launch.
        assertFalse(IDAdConstants.npaflag);
    }

    @Test
    public void cachedConfigIsReusedUnder72HoursAndFetchedAgainAfter() throws Exception {
        returningUser();
        // 72 h minus one minute old is still fresh, so "cached" is used without a fetch.
        cacheConfig(Duration.ofHours(72).minusMinutes(1).toMillis());
        Splash_Activity fresh = launch();
        idleFor(3000);
        assertStarted(fresh, MainActivity.class);
        assertEquals("cached", AppPref.getAdModel().getInterstitial());

        // 72 h plus one minute old is stale, so the config is fetched and replaces "cached".
        cacheConfig(Duration.ofHours(72).plusMinutes(1).toMillis());
        Splash_Activity stale = launch();
        awaitConfigAnswer(stale);
        assertEquals("stand-in-interstitial", AppPref.getAdModel().getInterstitial());
    }

    @Test
    public void configAnsweringAfterSixSecondsSkipsTheInterstitial() throws Exception {
        HttpServer slow = configServer(exchange -> {
            byte[] body = Files.readAllBytes(Path.of("stubs/ad-config.json"));
            try {
                // Delays the answer by 6 s on the server's thread. If interrupted, the handler
                // returns without answering.
                Thread.sleep(6000);
            } catch (InterruptedException e) {
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Consent already given, so no dialog stands between launch and fetch.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);

        Splash_Activity splash = launch();
        awaitConfigAnswer(splash);
        slow.stop(0);
        // The late config is still stored, but the splash goes to the disclosure screen.
        assertEquals("stand-in-interstitial", AppPref.getAdModel().getInterstitial());
        assertStarted(splash, IDCardDisclosure.class);
    }

    @Test
    public void setnpaMapsTheStoredConsentToTheNpaFlag() {
        ConsentInformation consent = ConsentInformation.getInstance(app);
        IDAdConstants.npaflag = true;
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        // PERSONALIZED clears npaflag. NON_PERSONALIZED and UNKNOWN both set it.
        IDAdConstants.setnpa(app);
        assertFalse(IDAdConstants.npaflag);

        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        IDAdConstants.setnpa(app);
        assertTrue(IDAdConstants.npaflag);

        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        IDAdConstants.setnpa(app);
        assertTrue(IDAdConstants.npaflag);
    }

    /** Serves the ad config with handler on 127.0.0.1 and points the splash at it. */
    private static HttpServer configServer(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.start();
        // The URL is built from the port actually bound, with a trailing slash for the config
        // path.
        IDAdConstants.Ad_BaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** Waits out the 12 s timeout on the consent dialog, answers it and waits for the next screen. */
    private static void consentAfterTheTimeout(Splash_Activity splash) throws InterruptedException {
        // Past 12 s the splash no longer waits for the answer, yet the OK click must still lead on
        // to the disclosure screen.
        idleFor(12000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The next start may come from the config answer on another thread, so this polls in real
        // time.
        TestUtil.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertStarted(splash, IDCardDisclosure.class);
    }

    /** Consent given, terms accepted and a fresh ad config cached. */
    private void returningUser() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        AppPref.setIsTermsAccept(app, true);
        // Age 0 gives a config fresh enough to skip the fetch.
        cacheConfig(0);
    }

    /** Stores an ad config with interstitial "cached", fetched ageMillis ago (AppPref's own key). */
    private void cacheConfig(long ageMillis) {
        adModel cached = new adModel();
        cached.setAdType("1");
        cached.setInterstitial("cached");
        // updateDateTime is the fetch time. Subtracting ageMillis makes the cache that much old
        // for the 72 h rule.
        cached.setUpdateDateTime(System.currentTimeMillis() - ageMillis);
        // commit() writes synchronously, so the splash built next reads this model.
        app.getSharedPreferences("userPref", Context.MODE_PRIVATE).edit()
                .putString("AD_MODEL", new Gson().toJson(cached)).commit();
    }

    /** The device-credential prompt the splash started for its result. */
    private static Intent credentialPrompt(Activity splash) {
        // Takes the prompt off the for-result queue and checks its request code and action.
        ShadowActivity.IntentForResult prompt = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Splash_Activity.SYSTEM_LOCK, prompt.requestCode);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.intent.getAction());
        // Also takes the prompt off the plain started queue, so a later assertStarted sees only
        // the screen that follows.
        shadowOf(splash).getNextStartedActivity();
        return prompt.intent;
    }

    /**
     * Waits for the config answer. Off the device Retrofit runs its callback on OkHttp's thread, so
     * the wait ends once that callback has started the next screen, or has tried the interstitial:
     * its no-fill, or the splash's 3 s retry after it, is then due before the 12 s timeout.
     */
    private static void awaitConfigAnswer(Activity splash) throws InterruptedException {
        // The first idle runs whatever the click or launch posted before polling starts.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        // Polls at most 1500 times × 10 ms, about 15 s. It stops once a screen has started or the
        // next main-looper task is due within 3 s. While that task is still the 12 s timeout,
        // polling goes on.
        for (int i = 0; i < 1500 && shadowOf(splash).peekNextStartedActivity() == null
                && main.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 3000; i++) {
            Thread.sleep(10);
        }
    }

    /** Creates the splash and runs what it posts at once (the consent answer). */
    private static Splash_Activity launch() {
        // setup() runs create through resume. The idle then runs what the splash posts during
        // those steps.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void idleFor(long millis) {
        // Advances the looper's clock by millis and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing start compares the expected name against null instead of throwing on
        // getComponent.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
