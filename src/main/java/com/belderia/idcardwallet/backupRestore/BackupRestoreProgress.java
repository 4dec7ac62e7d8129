/*
 * Wraps a single non-cancelable dialog whose message is set on each showDialog call, so one
 * instance can show "restoring" or "backing up" in turn.
 */
package com.belderia.idcardwallet.backupRestore;

import android.app.Activity;
import android.app.Dialog;

import com.belderia.idcardwallet.databinding.BacupRestoreProgressDialogBinding;

/**
 * The dialog shown while a backup or a restore runs.
 */
public class BackupRestoreProgress {

    private final Dialog dialog;
    private final BacupRestoreProgressDialogBinding binding;

    public BackupRestoreProgress(Activity activity) {
        binding = BacupRestoreProgressDialogBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back or an outside tap cannot hide it while work runs; only
        // dismissDialog closes it.
        dialog.setCancelable(false);
    }

    public void showDialog(String message) {
        binding.message.setText(message);
        dialog.show();
    }

    public void dismissDialog() {
        // The check makes a second dismiss, or a dismiss before any show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
