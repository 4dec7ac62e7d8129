/*
 * Binds activity_main, whose root LinearLayout is also exposed as drawerLayout. bind looks up no
 * children and passes the same view for both fields, so building the holder can fail only on a
 * null or wrongly typed root.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  /**
   * Both arguments receive the same object from bind, so drawerLayout and rootView are always
   * identical.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // This is the only failure path, since there are no child lookups and so no missing-id case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; getRoot() and
    // drawerLayout then return the same view.
    return new ActivityMainBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
