/*
 * Abstract data binding base for the restore_drivr_backup layout. It exposes a logo image, a
 * delete image, two text views named llDate and llTime, a mainLayout RelativeLayout and a name
 * text view. Inflate and bind overloads take an explicit component or fall back to
 * DataBindingUtil's default. They then delegate to ViewDataBinding, which inflates or binds
 * restore_drivr_backup and returns the concrete binding.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.R;

public abstract class RestoreDrivrBackupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Despite the ll prefix, llDate and llTime are TextViews, so callers set their text directly.
   */
  @NonNull
  public final TextView llDate;

  @NonNull
  public final TextView llTime;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView txtName;

  /**
   * ViewDataBinding receives the component, root and local field count first. The six views are
   * stored afterwards as public final fields.
   */
  protected RestoreDrivrBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icLogo, ImageView ivDelete, TextView llDate, TextView llTime, RelativeLayout mainLayout,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icLogo = icLogo;
    this.ivDelete = ivDelete;
    this.llDate = llDate;
    this.llTime = llTime;
    this.mainLayout = mainLayout;
    this.txtName = txtName;
  }

  @NonNull
  public static RestoreDrivrBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component unchanged, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RestoreDrivrBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.restore_drivr_backup under root, attaching only when attachToRoot is true,
    // and returns it typed as RestoreDrivrBackupBinding.
    return ViewDataBinding.<RestoreDrivrBackupBinding>inflateInternal(inflater, R.layout.restore_drivr_backup, root, attachToRoot, component);
  }

  @NonNull
  public static RestoreDrivrBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RestoreDrivrBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view without parent-derived layout params.
    return ViewDataBinding.<RestoreDrivrBackupBinding>inflateInternal(inflater, R.layout.restore_drivr_backup, null, false, component);
  }

  @NonNull
  public static RestoreDrivrBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RestoreDrivrBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as restore_drivr_backup. The cast relies on the view having been
    // inflated from that layout.
    return (RestoreDrivrBackupBinding)bind(component, view, R.layout.restore_drivr_backup);
  }
}
