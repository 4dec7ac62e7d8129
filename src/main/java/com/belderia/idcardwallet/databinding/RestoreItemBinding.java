/*
 * Data-binding class for the restore_item layout. It exposes the delete icon and three text views
 * (date, name, size) as public final fields that are set once in the constructor. A caller gets an
 * instance by inflating the layout with inflate, or by wrapping an already inflated view with
 * bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. The class is abstract, so the concrete object comes from the data-binding
 * library through inflateInternal or bind.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.R;

public abstract class RestoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  protected RestoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, TextView txtDate, TextView txtName, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @NonNull
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through. With a non-null root and true, the new view is added to
    // root; otherwise root only supplies layout params.
    return ViewDataBinding.<RestoreItemBinding>inflateInternal(inflater, R.layout.restore_item, root, attachToRoot, component);
  }

  @NonNull
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params until it is added somewhere.
    return ViewDataBinding.<RestoreItemBinding>inflateInternal(inflater, R.layout.restore_item, null, false, component);
  }

  public static RestoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from restore_item, because bind resolves the binding by that
    // layout id.
    return (RestoreItemBinding)bind(component, view, R.layout.restore_item);
  }
}
