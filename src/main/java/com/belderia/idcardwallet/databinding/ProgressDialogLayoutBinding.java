/*
 * Exposes the views of the progress dialog layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fetches the default component from DataBindingUtil and
 * forwards it to its deprecated twin. That twin passes R.layout.progress_dialog_layout either to
 * inflateInternal or to bind(component, view, layoutId). A concrete subclass fills the six view
 * fields through the protected constructor.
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
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.card.MaterialCardView;

public abstract class ProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView button;

  @NonNull
  public final MaterialCardView cancelButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgCLose;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView progress;

  protected ProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, MaterialCardView cancelButton, RelativeLayout header, ImageView imgCLose,
      NumberProgressBar numberProgressBar, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cancelButton = cancelButton;
    this.header = header;
    this.imgCLose = imgCLose;
    this.numberProgressBar = numberProgressBar;
    this.progress = progress;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, null, false, component);
  }

  public static ProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from progress_dialog_layout, since bind is given that layout
    // id to pick the binding class.
    return (ProgressDialogLayoutBinding)bind(component, view, R.layout.progress_dialog_layout);
  }
}
