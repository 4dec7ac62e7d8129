/*
 * Tests of the ad-free purchase. The Pro entry on the main screen opens AppPurchaseActivity, and
 * tapping buy there is expected to toast purchase_not_completed and keep the ads. The other tests
 * call onPurchasesUpdated directly with a BillingResult and Purchase records built here. Only an
 * OK result with a purchased "adfree" record stores ad-free, shows purchase_completed and finishes
 * the screen. A Splash_Activity launched after that shows no dialog and moves on to
 * IDCardDisclosure.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.belderia.idcardwallet.activities.AppPurchaseActivity;
import com.belderia.idcardwallet.activities.IDCardDisclosure;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.activities.Splash_Activity;
import com.belderia.idcardwallet.utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Application context for reading AppPref and resolving the expected strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void proVersionOpensThePlanAndAnUnpaidBuyKeepsTheAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_pro_version).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppPurchaseActivity.class.getName(), next.getComponent().getClassName());

        AppPurchaseActivity plan = Robolectric.buildActivity(AppPurchaseActivity.class, next).setup().get();
        // Runs the main looper work posted while the plan screen started, so the ad-free label is
        // set before it is read.
        idle();
        assertEquals(app.getString(R.string.ad_free), ((TextView) plan.findViewById(R.id.textAddFree)).getText().toString());
        plan.findViewById(R.id.cardBuyPlan).performClick();
        idle();
        assertEquals(app.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.getIsAdfree(app));
        assertFalse(plan.isFinishing());
    }

    @Test
    public void paidPurchaseStoresAdFreeAndTheNextLaunchSkipsTheAds() throws Exception {
        // Built without an intent, since onPurchasesUpdated is called directly rather than reached
        // from the buy button.
        AppPurchaseActivity plan = Robolectric.buildActivity(AppPurchaseActivity.class).setup().get();
        idle();
        // An OK result with an "adfree" record in state 0 stores ad-free, toasts
        // purchase_completed and finishes.
        plan.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase("adfree", 0)));
        assertTrue(AppPref.getIsAdfree(app));
        assertEquals(app.getString(R.string.purchase_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(plan.isFinishing());

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the paused main looper clock by 3000 ms, which runs the splash's delayed start
        // of IDCardDisclosure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(IDCardDisclosure.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyACompletedAdFreePurchaseRemovesTheAds() throws Exception {
        AppPurchaseActivity plan = Robolectric.buildActivity(AppPurchaseActivity.class).setup().get();
        idle();
        // Four rejected updates: a user cancel, a pending "adfree" record (state 4), another
        // product, and an OK result with a null list.
        plan.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), List.of(purchase("adfree", 0)));
        plan.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase("adfree", 4)));
        plan.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase("other", 0)));
        plan.onPurchasesUpdated(result(BillingResponseCode.OK), null);
        assertFalse(AppPref.getIsAdfree(app));
        // A count of 4 means each rejected call toasts once and starting the screen toasts
        // nothing. The last toast is purchase_not_completed, and the screen stays open.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(plan.isFinishing());
    }

    /**
     * Only the response code is set; the debug message keeps the builder's default.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** A Play purchase record; purchaseState 0 is purchased, 4 is pending. */
    private static Purchase purchase(String product, int state) throws Exception {
        // Purchase parses this JSON and the signature, which is why the helper declares throws
        // Exception; productId and purchaseState are the fields the purchase handler checks.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\"}", "signature");
    }

    private static void idle() {
        // Runs every task due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
