/*
 * Abstract data binding base for the dialog_conf_restore layout. Its three text views carry the
 * same field names as DeleteDialogBinding's, but every overload here targets dialog_conf_restore.
 * Inflate and bind either take an explicit component or use DataBindingUtil's default, then
 * delegate to ViewDataBinding, which returns the concrete binding for this layout.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.R;

public abstract class DialogConfRestoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttoncanceldelete;

  @NonNull
  public final TextView buttonokdelete;

  @NonNull
  public final TextView txtareyousure;

  /**
   * Stores the three text views after ViewDataBinding has received the component, root and local
   * field count.
   */
  protected DialogConfRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttoncanceldelete, TextView buttonokdelete, TextView txtareyousure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttoncanceldelete = buttoncanceldelete;
    this.buttonokdelete = buttonokdelete;
    this.txtareyousure = txtareyousure;
  }

  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded as-is, and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_conf_restore under root and attaches it only when attachToRoot is
    // true, returning the binding typed as DialogConfRestoreBinding.
    return ViewDataBinding.<DialogConfRestoreBinding>inflateInternal(inflater, R.layout.dialog_conf_restore, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogConfRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is built detached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<DialogConfRestoreBinding>inflateInternal(inflater, R.layout.dialog_conf_restore, null, false, component);
  }

  @NonNull
  public static DialogConfRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogConfRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as dialog_conf_restore. The cast assumes the view was inflated from
    // that layout.
    return (DialogConfRestoreBinding)bind(component, view, R.layout.dialog_conf_restore);
  }
}
