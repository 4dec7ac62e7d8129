/*
 * Abstract data binding base for the delete_dialog layout, exposing its cancel, ok and question
 * text views. Every inflate and bind overload either passes an explicit binding component or fills
 * in DataBindingUtil's default. It then hands off to ViewDataBinding, which inflates or binds the
 * delete_dialog layout and returns the concrete binding for it.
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

public abstract class DeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttoncanceldelete;

  @NonNull
  public final TextView buttonokdelete;

  @NonNull
  public final TextView txtareyousure;

  /**
   * The component, root view and local field count go to ViewDataBinding first. The three text
   * views are then stored as public final fields.
   */
  protected DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttoncanceldelete, TextView buttonokdelete, TextView txtareyousure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttoncanceldelete = buttoncanceldelete;
    this.buttonokdelete = buttonokdelete;
    this.txtareyousure = txtareyousure;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies whatever default component has been set, which
    // may be null. That value is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.delete_dialog under root, attaching it only if
    // attachToRoot is true. It returns the binding typed as DeleteDialogBinding.
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent-derived layout params.
    return ViewDataBinding.<DeleteDialogBinding>inflateInternal(inflater, R.layout.delete_dialog, null, false, component);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as delete_dialog and casts the result. The view is expected
    // to come from that layout.
    return (DeleteDialogBinding)bind(component, view, R.layout.delete_dialog);
  }
}
