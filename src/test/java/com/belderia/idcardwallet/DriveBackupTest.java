/*
 * Backs up the app database to Drive and restores or deletes backups, driving MainActivity's
 * backup dialog and RestoreDriveListActivity, then checks the outcome in the UI, in the local
 * database and through a Drive client the test builds itself. setUp starts GoogleApisServer,
 * registers a Google account and builds that client with a bearer token for the same account, so
 * both sides reach the same appDataFolder. Helpers click through the dialog (backUp, openRestore),
 * wait for list rows, and read state back from Drive (backups, names) and from the database
 * (categories). Some tests replace RxJava's io scheduler, and tearDown resets those hooks.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.backupRestore.RestoreDriveListActivity;
import com.belderia.idcardwallet.database.DatabaseHelper;
import com.belderia.idcardwallet.models.CategoryRowModel;
import com.belderia.idcardwallet.utils.AppPref;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.GoogleApisServer;
import standin.StandInTokens;

/**
 * Drive backup and restore, from the main screen's backup dialog, against the Google APIs stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    /**
     * The account added to AccountManager in setUp, and the account whose token the Drive client
     * sends.
     */
    private static final String EMAIL = "user@example.com";

    /**
     * The application context, used for strings, the database path and a fresh DatabaseHelper in
     * categories().
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Started before each test and stopped after it, so no Drive files carry over between tests.
     */
    private GoogleApisServer server;
    /** The test's own view of the account's Drive. */
    private Drive drive;
    /**
     * Set by openRestore and kept so the restore test can hand RestoreDriveListActivity's result
     * back to the intent MainActivity started.
     */
    private Intent restoreIntent;

    @Before
    public void setUp() {
        server = GoogleApisServer.start();
        AppPref.setVersion_1_4(true);
        // "com.google" is the Google account type. The app needs such an account for a Drive
        // backup, as withoutAGoogleAccountNothingIsUploaded shows by removing it.
        shadowOf(AccountManager.get(ctx)).addAccount(new Account(EMAIL, "com.google"));
        // Every request this client sends gets an Authorization header "Bearer " plus the token
        // for EMAIL. Files it creates or lists therefore belong to the same account as the app's.
        drive = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(),
                request -> request.getHeaders().setAuthorization("Bearer " + StandInTokens.forAccount(EMAIL))).build();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins is static, so the io scheduler and error handler set by some tests must be
        // cleared here or they would leak into later tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void driveBackupUploadsTheDatabase() throws Exception {
        backUp(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertEquals(ctx.getString(R.string.export_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The backup must be the only file in appDataFolder. A second upload from one click would
        // fail here.
        List<File> files = backups();
        assertEquals(1, files.size());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        drive.files().get(files.get(0).getId()).executeMediaAndDownloadTo(content);
        // The downloaded bytes must equal the database file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(ctx.getDatabasePath(DatabaseHelper.DATABASE_NAME).toPath()), content.toByteArray());
    }

    @Test
    public void restoreBringsBackTheBackupAndReloadsTheMainList() throws Exception {
        // A category named Gym is added only after the backup. Its absence after the restore shows
        // that the backup replaced the newer state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        backUp(main);
        List<String> backedUp = categories();
        main.findViewById(R.id.fab).performClick();
        ((TextView) main.findViewById(R.id.edt_category)).setText("Gym");
        main.findViewById(R.id.btn_add).performClick();

        RestoreDriveListActivity restore = openRestore(main);
        // The restore list holds exactly one row, and its name matches the single file in Drive.
        assertEquals(names(backups()), Collections.singletonList(name(row(restore, 0))));
        row(restore, 0).performClick();
        confirm(R.id.buttonokdelete);
        // Restoring finishes the restore screen, so the wait ends once the downloaded database has
        // been applied.
        TestUtil.waitFor(restore::isFinishing);
        shadowOf(main).receiveResult(restoreIntent, shadowOf(restore).getResultCode(), shadowOf(restore).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(restore).getResultCode());
        assertEquals(backedUp, categories());
        assertFalse(categories().contains("Gym"));
        assertEquals(backedUp.size(), ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void deletingABackupRemovesItFromTheListAndFromDrive() throws Exception {
        // Uploaded in this order, so newer.db has the later createdTime. The restore list is
        // expected to show it first, while backups() sorts oldest first.
        upload("older.db");
        upload("newer.db");
        RestoreDriveListActivity restore = openRestore(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("newer.db", name(row(restore, 0)));

        row(restore, 0).findViewById(R.id.iv_delete).performClick();
        confirm(R.id.buttonokdelete);
        // Deleting runs asynchronously. The test waits until the adapter drops from 2 rows to 1
        // before checking both the list and Drive.
        TestUtil.waitFor(() -> recycler(restore).getAdapter().getItemCount() == 1);

        assertEquals("older.db", name(row(restore, 0)));
        assertEquals(Collections.singletonList("older.db"), names(backups()));
    }

    @Test
    public void emptyDriveShowsTheEmptyTexts() {
        // With io work run at once, the empty listing completes during the single idle below.
        runIoWorkAtOnce();
        RestoreDriveListActivity restore = openRestore(Robolectric.buildActivity(MainActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup noData = restore.findViewById(R.id.linNoData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, restore.findViewById(R.id.linData).getVisibility());
        // linNoData's first two children are the title and detail texts for an empty Drive.
        assertEquals(ctx.getString(R.string.no_backup), ((TextView) noData.getChildAt(0)).getText().toString());
        assertEquals(ctx.getString(R.string.no_backup_detail), ((TextView) noData.getChildAt(1)).getText().toString());
    }

    @Test
    public void withoutAGoogleAccountNothingIsUploaded() throws Exception {
        // Removes the account added in setUp, so no Google account is available.
        shadowOf(AccountManager.get(ctx)).removeAllAccounts();
        runIoWorkAtOnce();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.backUpRestore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.driveBackup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no account, neither the success toast nor a failure toast appears.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(backups().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConsentAnswerWithoutAnEmailUploadsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // authorizationLauncher is private, so it is read by reflection to start the consent flow
        // directly.
        Field field = MainActivity.class.getDeclaredField("authorizationLauncher");
        field.setAccessible(true);
        PendingIntent consent = PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ((ActivityResultLauncher<IntentSenderRequest>) field.get(main))
                .launch(new IntentSenderRequest.Builder(consent.getIntentSender()).build());
        // Set after launch and before the reply, so the work that follows the consent answer runs
        // during the next idle.
        runIoWorkAtOnce();
        // An error that no subscriber handles would end the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);

        // The token the userinfo call turns down, so no email comes back.
        main.getActivityResultRegistry().dispatchResult(shadowOf(main).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_OK, new Intent().putExtra("access_token", "expired"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.emptyList(), crashes);
        // No upload happens when no email comes back.
        assertTrue(backups().isEmpty());
    }

    @Test
    public void cancellingTheConfirmationNeitherRestoresNorDeletes() throws Exception {
        upload("kept.db");
        // The listing must be done within one idle, since the rows are read after it and the
        // confirmations below are cancelled synchronously.
        runIoWorkAtOnce();
        RestoreDriveListActivity restore = openRestore(Robolectric.buildActivity(MainActivity.class).setup().get());

        row(restore, 0).performClick();
        // Cancelling the restore confirmation leaves the screen open.
        confirm(R.id.buttoncanceldelete);
        row(restore, 0).findViewById(R.id.iv_delete).performClick();
        // Cancelling the delete confirmation leaves the row and the Drive file in place.
        confirm(R.id.buttoncanceldelete);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(restore.isFinishing());
        assertEquals(1, recycler(restore).getAdapter().getItemCount());
        assertEquals(Collections.singletonList("kept.db"), names(backups()));
    }

    @Test
    public void restoringABackupGoneFromDriveFailsAndKeepsTheDatabase() throws Exception {
        upload("gone.db");
        RestoreDriveListActivity restore = openRestore(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The row is captured while the file still exists, so the list still offers a backup that
        // is gone by the time it is tapped.
        View row = row(restore, 0);
        List<String> before = categories();
        // Deleted through the test's client, behind the app's back.
        drive.files().delete(backups().get(0).getId()).execute();

        row.performClick();
        confirm(R.id.buttonokdelete);
        TestUtil.waitFor(() -> ShadowToast.getLatestToast() != null);

        // The failed download gives the failed_to_import toast, keeps the restore screen open,
        // closes the dialog and leaves the categories as they were.
        assertEquals(ctx.getString(R.string.failed_to_import), ShadowToast.getTextOfLatestToast());
        assertFalse(restore.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, categories());
    }

    /** Runs the app's io work when it is started, so one idle of the main looper shows its outcome. */
    private static void runIoWorkAtOnce() {
        // The handler replaces every io scheduler with trampoline, which runs each task on the
        // thread that schedules it, at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Drive backup from the main screen's backup dialog, up to its toast. */
    private static void backUp(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.backUpRestore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.driveBackup).performClick();
        // Both the success and the failure paths show a toast, so this waits for the outcome
        // rather than for success.
        TestUtil.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** Restore from the main screen's backup dialog: starts the screen it launches. */
    private RestoreDriveListActivity openRestore(MainActivity main) {
        main.findViewById(R.id.backUpRestore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.restoreDrive).performClick();
        // getNextStartedActivity takes the intent that main started for the restore screen off its
        // queue, and that intent is what is built.
        restoreIntent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RestoreDriveListActivity.class, restoreIntent).setup().get();
    }

    private static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /** The list's row at position, once the backups are listed and laid out. */
    private static View row(Activity activity, int position) throws InterruptedException {
        RecyclerView recycler = recycler(activity);
        // The backups are listed asynchronously, so this polls until the view holder at position
        // exists.
        TestUtil.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
    }

    private static void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private List<String> categories() {
        List<String> names = new ArrayList<>();
        for (CategoryRowModel category : new DatabaseHelper(ctx).getcategory()) {
            names.add(category.getName());
        }
        return names;
    }

    private void upload(String name) throws Exception {
        // The appDataFolder parent puts the file in the space that backups() lists and where the
        // app's backups live.
        File metadata = new File().setName(name).setParents(Collections.singletonList("appDataFolder"));
        // The content is just the name's bytes. Only the name and type matter to the list and
        // delete tests.
        drive.files().create(metadata, new ByteArrayContent("application/x-sqlite3", name.getBytes())).execute();
    }

    private List<File> backups() throws Exception {
        // Sorted by createdTime ascending, so index 0 is the oldest backup.
        return drive.files().list().setSpaces("appDataFolder").setOrderBy("createdTime").execute().getFiles();
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
