package com.belderia.idcardwallet.backupRestore;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import java.util.ArrayList;

/**
 * Callbacks of a backup or restore run by BackupRestore.
 */
public interface OnBackupRestore {
    void restoreData(BackupRestoreProgress progressDialog, String dirString, boolean isDelete, OnBackupRestore onBackupRestore);

    void getList(ArrayList<RestoreRowModel> driveBackupDataModels);

    /**
     * The backup file is ready: metadata names it in the Drive app folder, mContentStream holds it.
     */
    void backupInDrive(File metadata, FileContent mContentStream);

    void fetchDriveList(BackupRestoreProgress progressDialog, OnBackupRestore onBackupRestore);

    /**
     * The end of a restore: true when the database was replaced.
     */
    void onSuccess(boolean isSuccess);
}
