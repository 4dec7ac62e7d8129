package com.belderia.idcardwallet.backupRestore;

import android.app.Activity;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.database.DatabaseHelper;
import com.belderia.idcardwallet.utils.App_Constant;
import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Makes the backup file of the app's database, and puts a downloaded backup in its place.
 */
public class BackupRestore {

    private final Activity activity;

    public BackupRestore(Activity activity) {
        this.activity = activity;
    }

    /**
     * A backup (isRestore false) copies the database to a dated file and, for Drive, hands it to
     * backupInDrive, which uploads it and closes the progress. A restore replaces the database
     * with restoreFile, deletes that file when isDelete, and reports the outcome to onSuccess.
     */
    public void backupRestore(BackupRestoreProgress progressDialog, boolean isRestore, boolean isDrive, String restoreFile,
                              boolean isDelete, OnBackupRestore onBackupRestore, boolean showProgress) {
        if (showProgress) {
            progressDialog.showDialog(activity.getString(isRestore ? R.string.restoring : R.string.backing_up));
        }
        File database = activity.getDatabasePath(DatabaseHelper.DATABASE_NAME);
        if (isRestore) {
            File source = new File(restoreFile);
            // Drops the old file with its journal, so the next open reads the restored one.
            activity.deleteDatabase(DatabaseHelper.DATABASE_NAME);
            boolean restored = copy(source, database);
            if (isDelete) {
                source.delete();
            }
            progressDialog.dismissDialog();
            onBackupRestore.onSuccess(restored);
            return;
        }
        String name = "IDCardWallet_" + App_Constant.getFormattedDate(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss") + ".db";
        File backup = new File(activity.getCacheDir(), name);
        if (!copy(database, backup)) {
            progressDialog.dismissDialog();
            App_Constant.toastShort(activity, activity.getString(R.string.failed_to_export));
        } else if (isDrive) {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File()
                    .setName(name)
                    .setParents(Collections.singletonList("appDataFolder"));
            onBackupRestore.backupInDrive(metadata, new FileContent("application/x-sqlite3", backup));
        }
    }

    private static boolean copy(File source, File target) {
        target.getParentFile().mkdirs();
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream outputStream = new FileOutputStream(target)) {
            App_Constant.copy(inputStream, outputStream);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
