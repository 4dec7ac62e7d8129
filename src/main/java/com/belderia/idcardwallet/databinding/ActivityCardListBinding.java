/*
 * Binds the activity_card_list layout, exposing a toolbar, its title TextView, a RecyclerView and
 * three container views as final fields. Inflating builds the tree and hands it to bind. bind
 * looks up each child in a fixed order and either returns a holder with all six or throws, naming
 * the first id it could not find.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

/**
 * Instances come only from bind, so every field refers to a view in the tree rooted at rootView.
 */
public final class ActivityCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout llAdBack;

  @NonNull
  public final RecyclerView nameListRecyclerview;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCardListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Toolbar appToolbar, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout llAdBack, @NonNull RecyclerView nameListRecyclerview,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appToolbar = appToolbar;
    this.flAdplaceholder = flAdplaceholder;
    this.llAdBack = llAdBack;
    this.nameListRecyclerview = nameListRecyclerview;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and no parent layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which is what bind
    // needs; attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_card_list, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // Ids and fields differ in spelling: app_toolbar maps to appToolbar, with each part after an
      // underscore capitalised.
      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.flAdplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.llAdBack;
      LinearLayout llAdBack = rootView.findViewById(id);
      if (llAdBack == null) {
        break missingId;
      }

      id = R.id.name_list_recyclerview;
      RecyclerView nameListRecyclerview = rootView.findViewById(id);
      if (nameListRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the root cast fails with
      // ClassCastException for a non-LinearLayout root.
      return new ActivityCardListBinding((LinearLayout) rootView, adLayout, appToolbar,
          flAdplaceholder, llAdBack, nameListRecyclerview, toolbarTitle);
    }
    // Only the first missing view is reported, for example app_toolbar even if toolbar_title is
    // also absent, because checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
