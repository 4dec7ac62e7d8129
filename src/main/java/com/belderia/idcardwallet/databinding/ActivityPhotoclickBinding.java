/*
 * Binds the photo capture layout, rooted in a RelativeLayout, to fifteen typed fields. These are a
 * Toolbar and its title, front and back CardViews, front and back image, add and delete
 * ImageViews, a name EditText, the FrameLayouts adLayout and flAdplaceholder, and the
 * LinearLayouts line and llAdBack. inflate builds the views and delegates to bind. bind looks up
 * each child by id, stops at the first that is absent and reports it by resource name. A caller
 * therefore gets either a fully populated binding or an exception, never a binding with null
 * fields.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class ActivityPhotoclickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView backadd;

  @NonNull
  public final CardView cardBackview;

  @NonNull
  public final CardView cardFrontview;

  @NonNull
  public final ImageView deleteBack;

  @NonNull
  public final ImageView deleteFront;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView frontadd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llAdBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * This constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private ActivityPhotoclickBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull Toolbar appToolbar, @NonNull ImageView backadd,
      @NonNull CardView cardBackview, @NonNull CardView cardFrontview, @NonNull ImageView deleteBack,
      @NonNull ImageView deleteFront, @NonNull EditText edtName, @NonNull FrameLayout flAdplaceholder,
      @NonNull ImageView frontadd, @NonNull ImageView imgBack, @NonNull ImageView imgFront,
      @NonNull LinearLayout line, @NonNull LinearLayout llAdBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appToolbar = appToolbar;
    this.backadd = backadd;
    this.cardBackview = cardBackview;
    this.cardFrontview = cardFrontview;
    this.deleteBack = deleteBack;
    this.deleteFront = deleteFront;
    this.edtName = edtName;
    this.flAdplaceholder = flAdplaceholder;
    this.frontadd = frontadd;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.line = line;
    this.llAdBack = llAdBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root already cast to RelativeLayout in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it by hand when
    // attachToParent is true and otherwise stays detached.
    View root = inflater.inflate(R.layout.activity_photoclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoclickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order inside the labeled block. The first null result breaks out
    // with id still set to that view's id.
    missingId: {
      // The ids mix camelCase and snake_case exactly as the layout declares them. The R.id name,
      // not the Java field name, is what appears in a missing-view message.
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.backadd;
      ImageView backadd = rootView.findViewById(id);
      if (backadd == null) {
        break missingId;
      }

      id = R.id.card_backview;
      CardView cardBackview = rootView.findViewById(id);
      if (cardBackview == null) {
        break missingId;
      }

      id = R.id.card_frontview;
      CardView cardFrontview = rootView.findViewById(id);
      if (cardFrontview == null) {
        break missingId;
      }

      id = R.id.delete_back;
      ImageView deleteBack = rootView.findViewById(id);
      if (deleteBack == null) {
        break missingId;
      }

      id = R.id.delete_front;
      ImageView deleteFront = rootView.findViewById(id);
      if (deleteFront == null) {
        break missingId;
      }

      id = R.id.edt_name;
      // edtName is typed as EditText. If edt_name is declared as a plain TextView, this assignment
      // throws ClassCastException instead of taking the missing-id path.
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.flAdplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.frontadd;
      ImageView frontadd = rootView.findViewById(id);
      if (frontadd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAdBack;
      LinearLayout llAdBack = rootView.findViewById(id);
      if (llAdBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. The typed root is what getRoot
      // later returns.
      return new ActivityPhotoclickBinding((RelativeLayout) rootView, adLayout, appToolbar, backadd,
          cardBackview, cardFrontview, deleteBack, deleteFront, edtName, flAdplaceholder, frontadd,
          imgBack, imgFront, line, llAdBack, toolbarTitle);
    }
    // id still holds the id that broke the block. For example, if delete_front is absent, adLayout
    // through delete_back were all found and the message names delete_front.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
