/*
 * Looks up the two choice views of the backup_restore layout once and keeps them as typed fields
 * with its LinearLayout root. Both inflate overloads build the view tree and then hand it to bind,
 * which is the only place the lookups and the missing-view check happen.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

/**
 * Typed references for the backup_restore chooser with its two choices.
 */
public final class BackupRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driveBackup;

  @NonNull
  public final TextView restoreDrive;

  private BackupRestoreBinding(@NonNull LinearLayout rootView, @NonNull TextView driveBackup,
      @NonNull TextView restoreDrive) {
    this.rootView = rootView;
    this.driveBackup = driveBackup;
    this.restoreDrive = restoreDrive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent only for layout params; the view is
    // added by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to that view, so the
    // exception names the first missing one.
    missingId: {
      id = R.id.driveBackup;
      TextView driveBackup = rootView.findViewById(id);
      if (driveBackup == null) {
        break missingId;
      }

      id = R.id.restoreDrive;
      TextView restoreDrive = rootView.findViewById(id);
      if (restoreDrive == null) {
        break missingId;
      }

      return new BackupRestoreBinding((LinearLayout) rootView, driveBackup, restoreDrive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
