/*
 * Tests GeneratedPdfActivity's list of PDFs from Documents/IDCardWallet under external storage,
 * which it reads through MediaStoreProvider registered under the "media" authority, then
 * App_Constant's size, date and copy helpers. setUp resets the activity's static action mode and
 * selection list, because statics survive between tests. twoPdfs creates two files with fixed
 * sizes and modification times. row() lays the RecyclerView out at a fixed size so that view
 * holders exist. Tests tap rows, choose popup items, long-press rows and press action-mode
 * buttons, then check the files on disk, the adapter count and the intents started.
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
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.activities.GeneratedPdfActivity;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.App_Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import standin.MediaStoreProvider;

/**
 * The generated-PDFs screen over the MediaStore stand-in, then the size, date and copy
 * rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratedPdfTest {

    /**
     * The FileProvider authority the shared URI is expected to use. It must match the one the app
     * declares for its own URIs to compare equal.
     */
    private static final String AUTHORITY = "com.belderia.idcardwallet.fileprovider";
    /**
     * NEW_TIME is later than OLD_TIME, so new.pdf is expected first. Both times are also the
     * expected date texts.
     */
    private static final long OLD_TIME = 1_600_000_000_000L;
    private static final long NEW_TIME = 1_700_000_000_000L;

    private File dir;
    private File oldPdf;
    private File newPdf;
    private GeneratedPdfActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Static fields keep their values across tests in one JVM, so a previous test's action
        // mode or selection would otherwise change these results.
        GeneratedPdfActivity.mActionMode = null;
        GeneratedPdfActivity.multiselect_list = new ArrayList<>();
        // The folder the activity lists. twoPdfs creates it. noPdfsShowsEmptyView leaves it
        // absent.
        dir = new File(Environment.getExternalStorageDirectory(), "Documents/IDCardWallet");
    }

    private void twoPdfs() throws Exception {
        dir.mkdirs();
        oldPdf = pdf("old.pdf", 2048, OLD_TIME);
        // 3 * 1024 * 1024 / 2 = 1572864 bytes, which is 1.5 × 1048576, shown as "1.50 MB". The
        // 2048 bytes of old.pdf show as "2 KB".
        newPdf = pdf("new.pdf", 3 * 1024 * 1024 / 2, NEW_TIME);
    }

    private File pdf(String name, int size, long time) throws Exception {
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sizes the file without writing content. Only its length matters here.
            out.setLength(size);
        }
        // The row's date is expected to show this time, as formatted with FILE_DATE_FORMAT.
        file.setLastModified(time);
        return file;
    }

    private void launch(Intent intent) {
        // The intent may be null, as in the tests that open the screen directly rather than from
        // the drawer.
        activity = Robolectric.buildActivity(GeneratedPdfActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Lets pending list updates run first. Measuring and laying out at 1080×1920 then binds
        // the visible holders, without which findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void popupItem(int position, int itemId) {
        row(position).findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the menu item directly, which does what a tap on
        // that item would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete confirmation must be showing before its OK button is clicked.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonokdelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a finger on the view past the long-press timeout, then lifts it. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper's clock 100 ms past the long-press timeout while the finger is
        // down, so the long-press callback runs before ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the visible view showing this text, as a tap on it would. */
    private static boolean clickText(View view, String text) {
        // Hidden subtrees are skipped, so only a view a user could tap is clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares against any CharSequence, including styled text. The first match
        // in depth-first order is clicked and its result returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent chooserTarget(Activity activity, String action) {
        // Both view and share are expected to be wrapped in a chooser. The real intent is its
        // EXTRA_INTENT and must carry the PDF type.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        assertEquals("application/pdf", target.getType());
        return target;
    }

    @Test
    public void drawerItemListsPdfsNewestFirstWithSizeAndDate() throws Exception {
        twoPdfs();
        AppPref.setVersion_1_4(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's generated-PDF item must start this screen. The started intent is then used
        // to build it.
        main.findViewById(R.id.generatedpdf).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneratedPdfActivity.class.getName(), started.getComponent().getClassName());
        launch(started);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfnodata).getVisibility());
        // Uses the default locale, as the activity's date text is expected to.
        SimpleDateFormat format = new SimpleDateFormat(App_Constant.FILE_DATE_FORMAT, Locale.getDefault());
        View first = row(0);
        assertEquals("new.pdf", text(first, R.id.pdfname));
        assertEquals("1.50 MB", text(first, R.id.pdfsize));
        assertEquals(format.format(NEW_TIME), text(first, R.id.date));
        View second = row(1);
        assertEquals("old.pdf", text(second, R.id.pdfname));
        assertEquals("2 KB", text(second, R.id.pdfsize));
        assertEquals(format.format(OLD_TIME), text(second, R.id.date));
    }

    @Test
    public void noPdfsShowsEmptyView() {
        launch(null);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfnodata).getVisibility());
    }

    @Test
    public void tappingRowOpensPdfInViewChooser() throws Exception {
        twoPdfs();
        launch(null);

        row(0).performClick();

        Intent view = chooserTarget(activity, Intent.ACTION_VIEW);
        // Querying the opened URI through the provider must give the newest file's display name,
        // new.pdf, since row 0 is the newest.
        try (Cursor row = activity.getContentResolver().query(view.getData(), new String[]{"_display_name"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("new.pdf", row.getString(0));
        }
    }

    @Test
    public void shareCopiesPdfInsideAppAndSharesItsFileProviderUri() throws Exception {
        twoPdfs();
        launch(null);

        popupItem(0, R.id.ic_share);
        // Sharing copies the file before starting the chooser and does not finish within the
        // click, so this waits for a started activity.
        TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent send = chooserTarget(activity, Intent.ACTION_SEND);
        // The copy is expected under filesDir/temp with the original name. The shared stream is
        // its FileProvider URI, and its length equals the original's.
        File copy = new File(activity.getFilesDir(), "temp/new.pdf");
        assertEquals(FileProvider.getUriForFile(activity, AUTHORITY, copy),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(newPdf.length(), copy.length());
    }

    @Test
    public void deleteFromPopupRemovesFileAndRow() throws Exception {
        twoPdfs();
        launch(null);

        popupItem(0, R.id.ic_Delete);
        confirmDelete();

        // Only the chosen file is removed from disk, and the list shrinks from 2 rows to 1.
        assertFalse(newPdf.exists());
        assertTrue(oldPdf.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("old.pdf", text(row(0), R.id.pdfname));
    }

    @Test
    public void longPressSelectAllAndDeleteRemovesEveryPdf() throws Exception {
        twoPdfs();
        launch(null);

        // Long-pressing row 1, old.pdf, starts the action mode with one item selected.
        longPress(row(1));
        assertNotNull(GeneratedPdfActivity.mActionMode);
        assertEquals("1 Selected", GeneratedPdfActivity.mActionMode.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Action-mode buttons are found by their text anywhere in the window's view tree.
        assertTrue(clickText(decor, activity.getString(R.string.select_all)));
        assertEquals("2 Selected", GeneratedPdfActivity.mActionMode.getTitle().toString());
        assertTrue(clickText(decor, activity.getString(R.string.delete)));
        confirmDelete();

        assertFalse(newPdf.exists());
        assertFalse(oldPdf.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting all ends the action mode, clears the static field, and shows the empty view.
        assertNull(GeneratedPdfActivity.mActionMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfnodata).getVisibility());
    }

    @Test
    public void sizeShowsRoundedKbUpToOneMbThenMbWithTwoDecimals() {
        // 1536 bytes is 1.5 KB and rounds to "2 KB". Exactly 1048576 bytes still shows as "1024
        // KB". One byte more switches to MB with two decimals, "1.00 MB".
        assertEquals("2 KB", App_Constant.getSize(1536));
        assertEquals("1024 KB", App_Constant.getSize(1024 * 1024));
        assertEquals("1.00 MB", App_Constant.getSize(1024 * 1024 + 1));
    }

    @Test
    public void dateShowsDayMonthYearAndTwelveHourTime() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to UTC so the formatted time is fixed. The old zone is restored
        // in finally so other tests keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("14 Nov 2023, 10:13 PM", App_Constant.getFormattedDate(NEW_TIME, App_Constant.FILE_DATE_FORMAT));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void copyOfMissingFileIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        // An id the provider has no row for.
        Uri missing = Uri.parse("content://media/external/file/999");

        // The copy fails as null, and no partial file named after the id is left in filesDir/temp.
        assertNull(App_Constant.copyFileToInternalStorage(context, missing, "temp"));
        assertFalse(new File(context.getFilesDir(), "temp/999").exists());
    }
}
