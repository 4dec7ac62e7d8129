/*
 * Robolectric tests that drive the main category screen through its widgets: the first launch,
 * adding a category by either route, opening a category and coming back, the drawer entries, the
 * lock switch, the back-button rating flow and banner loading. Each test builds a fresh
 * MainActivity with start(). Before reading any row, it lays out the RecyclerView with list(). The
 * database and AppPref preferences outlive each activity, so a second start() in the same test
 * sees what the first one stored; the restart checks depend on that. Every test but the first sets
 * AppPref.setVersion_1_4(true) before its first launch.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belderia.idcardwallet.activities.AppPurchaseActivity;
import com.belderia.idcardwallet.activities.GeneratedPdfActivity;
import com.belderia.idcardwallet.activities.IDCardDisclosure;
import com.belderia.idcardwallet.activities.IDCardListActivity;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.activities.Splash_Activity;
import com.belderia.idcardwallet.database.DatabaseHelper;
import com.belderia.idcardwallet.models.CategoryRowModel;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.App_Constant;
import com.belderia.idcardwallet.utils.adModel;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Application context used to open DatabaseHelper and read AppPref outside any activity.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // isRate is a static field, so building a new activity does not reset it;
        // backShowsTheRatingDialogOnceThenCloses sets it to true, and this keeps that from leaking
        // into other tests.
        Splash_Activity.isRate = false;
    }

    /**
     * setup() creates, starts and resumes the activity. Each call gives a new instance over the
     * same stored data.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Without an explicit layout, rows outside the default Robolectric screen have no view holder,
     * so findViewHolderForAdapterPosition returns null and rowText throws.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerview);
        // 1080 by 5000 pixels, both EXACTLY, is tall enough to bind all 14 rows used below,
        // including positions 12 and 13.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 5000);
        return recyclerView;
    }

    /**
     * Reads the text of the TextView with the given id inside a bound row; call list() first, or
     * the view holder can be null.
     */
    private static String rowText(RecyclerView recyclerView, int position, int id) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchListsTheDefaultsAndShowsTheVersionDialogUntilOk() {
        MainActivity activity = start();
        RecyclerView recyclerView = list(activity);
        // A fresh install lists 12 default categories, with "Passport" first and a card count of
        // "0".
        assertEquals(12, recyclerView.getAdapter().getItemCount());
        assertEquals("Passport", rowText(recyclerView, 0, R.id.txt_cat));
        assertEquals("0", rowText(recyclerView, 0, R.id.txt_size));
        assertNull(((Toolbar) activity.findViewById(R.id.app_toolbar)).getTitle());

        // With no flag set, launching shows the version dialog, and clicking its cardOk view
        // dismisses it.
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        version.findViewById(R.id.cardOk).performClick();
        assertFalse(version.isShowing());

        // Clears the dialog record so the null check below can only pass if the second launch
        // opens no dialog at all.
        ShadowDialog.reset();
        assertEquals(12, list(start()).getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Two add routes are tested: the fab opens the in-layout rel_dialog panel, and the toolbar
     * action opens a Dialog that has an image spinner. The two new rows follow the 12 defaults,
     * giving 14.
     */
    @Test
    public void bothAddPathsAddARowThatStaysWithItsImage() {
        AppPref.setVersion_1_4(true);
        MainActivity activity = start();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_dialog).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_category)).setText("Gym");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rel_dialog).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spin_image);
        // The spinner offers 13 images; selecting position 2 is expected to store image 3, while
        // the panel row is expected to store image 1.
        assertEquals(13, spinner.getAdapter().getCount());
        spinner.setSelection(2);
        // Spinner delivers its item-selected callback through the main looper, so idling lets it
        // run before btn_add reads the choice.
        shadowOf(activity.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.edt_category)).setText("Library");
        dialog.findViewById(R.id.btn_add).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(14, list(activity).getAdapter().getItemCount());

        // A new activity reloads the list from the database, so "Gym" at 12 and "Library" at 13
        // prove both rows were stored in the order they were added.
        RecyclerView restarted = list(start());
        assertEquals("Gym", rowText(restarted, 12, R.id.txt_cat));
        assertEquals("Library", rowText(restarted, 13, R.id.txt_cat));
        // getcategory() is read in the same order as the list, so indexes 12 and 13 are the two
        // added rows.
        List<CategoryRowModel> stored = new DatabaseHelper(context).getcategory();
        assertEquals(1, stored.get(12).getImage());
        assertEquals(3, stored.get(13).getImage());
    }

    /**
     * A title of only spaces counts as empty. Both routes toast "Enter card title.." and stay
     * open, and the count stays at the 12 defaults.
     */
    @Test
    public void anEmptyTitleAddsNothingOnEitherPath() {
        AppPref.setVersion_1_4(true);
        MainActivity activity = start();
        activity.findViewById(R.id.fab).performClick();
        ((EditText) activity.findViewById(R.id.edt_category)).setText("   ");
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("Enter card title..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_dialog).getVisibility());

        // Clearing the toast record makes the next assertion see only the dialog route's toast,
        // not the panel's.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_add).performClick();
        assertEquals("Enter card title..", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(12, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void openingACategoryListsItsCardsAndComingBackUpdatesItsCount() {
        AppPref.setVersion_1_4(true);
        MainActivity main = start();
        // The rows go straight into the card table after main has loaded, so main still holds its
        // old counts: category_id 1 gets two cards and category_id 2 gets one.
        new DatabaseHelper(context).getWritableDatabase().execSQL("INSERT INTO card (category_id, name) VALUES (1, 'Mine'), (1, 'Spouse'), (2, 'Other')");
        RecyclerView recyclerView = list(main);
        // Clicking rel_card on row 0 starts IDCardListActivity. The captured intent is reused to
        // build it, so it gets the same extras.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_card).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(IDCardListActivity.class.getName(), opened.getComponent().getClassName());
        IDCardListActivity cards = Robolectric.buildActivity(IDCardListActivity.class, opened).setup().get();
        assertEquals("Passport", ((TextView) cards.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView cardList = cards.findViewById(R.id.name_list_recyclerview);
        // Only the two cards with category_id 1 are listed; 'Other' is excluded.
        assertEquals(2, cardList.getAdapter().getItemCount());

        // Back finishes the card list and sets a result holding the category id as the string "1"
        // and the count under App_Constant.totalCount.
        cards.onBackPressed();
        assertTrue(cards.isFinishing());
        Intent result = shadowOf(cards).getResultIntent();
        assertEquals("1", result.getStringExtra("card"));
        assertEquals(2, result.getIntExtra(App_Constant.totalCount, 0));

        // Delivers that result to main as its activity result. Row 0 then reads "2", but row 1
        // still reads "0" despite the category_id 2 insert, so only the returned row's count is
        // updated.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, result);
        assertEquals("2", rowText(list(main), 0, R.id.txt_size));
        assertEquals("0", rowText(list(main), 1, R.id.txt_size));
    }

    /**
     * getNextStartedActivity removes one intent per call, so each click must be checked before the
     * next one. The share chooser wraps a text intent, and its EXTRA_TEXT carries the app's store
     * id.
     */
    @Test
    public void eachDrawerItemDoesItsPart() {
        AppPref.setVersion_1_4(true);
        MainActivity activity = start();
        activity.findViewById(R.id.terms).performClick();
        assertEquals(IDCardDisclosure.strTermsUri, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(IDCardDisclosure.strPrivacyUri, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.belderia.idcardwallet"));
        activity.findViewById(R.id.nav_pro_version).performClick();
        assertEquals(AppPurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.generatedpdf).performClick();
        assertEquals(GeneratedPdfActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Rate Us shows an AppCompat AlertDialog. Its positive button leads to a store intent,
        // which is only seen after the main looper runs its queued work.
        activity.findViewById(R.id.rateUs).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((androidx.appcompat.app.AlertDialog) rate).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("id=com.belderia.idcardwallet"));
    }

    /**
     * While the device reports no secure keyguard, a click leaves the switch unchecked, stores
     * nothing and shows "Please Set First Screen Lock" somewhere in the window. TestUtil.texts
     * collects the window's texts so the message is searched as text.
     */
    @Test
    public void theLockSwitchNeedsADeviceScreenLock() {
        AppPref.setVersion_1_4(true);
        MainActivity activity = start();
        Switch lock = activity.findViewById(R.id.switchappLock);
        lock.performClick();
        assertFalse(lock.isChecked());
        assertFalse(AppPref.isSystemLock());
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(TestUtil.texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Please Set First Screen Lock"));

        // Once the shadow KeyguardManager reports a secure lock, a click checks the switch and
        // stores the flag. The third launch reads that flag back and starts already checked.
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        activity = start();
        lock = activity.findViewById(R.id.switchappLock);
        lock.performClick();
        assertTrue(lock.isChecked());
        assertTrue(AppPref.isSystemLock());
        assertTrue(((Switch) start().findViewById(R.id.switchappLock)).isChecked());
    }

    @Test
    public void backShowsTheRatingDialogOnceThenCloses() {
        AppPref.setVersion_1_4(true);
        MainActivity activity = start();
        // With isRate false, the first back press shows a dialog and leaves the activity open.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // Each dialog is dismissed before the next press, so a showing latest dialog proves the
        // press opened a new one. With isRate true, the second press shows another dialog and
        // records IsRateUsAction; the third press finishes.
        Splash_Activity.isRate = true;
        ShadowDialog.getLatestDialog().dismiss();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppPref.IsRateUsAction(context));
        assertFalse(activity.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersLoadOnlyForUsersWithAdsAndHideOnNoFill() {
        AppPref.setVersion_1_4(true);
        // Ad type "1" with a banner id stored makes the launch add an AdView as bannerView's first
        // child. frmMainBannerView is still expected to be GONE after idling.
        adModel model = new adModel();
        model.setAdType("1");
        model.setBanner("stand-in-banner");
        AppPref.setAdModel(model);
        MainActivity activity = start();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerView)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.frmMainBannerView).getVisibility());

        // Once ad-free is stored, no AdView is added and the banner frame stays GONE.
        AppPref.setIsAdfree(context, true);
        activity = start();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.frmMainBannerView).getVisibility());
    }
}
