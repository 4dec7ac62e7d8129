/*
 * Wraps the category_list_row layout, whose root must be a RelativeLayout, and keeps its card
 * image, inner rel_card layout and the txt_cat and txt_size text views. Inflating creates the row
 * and hands it to bind. Bind resolves every child once and fails fast with the resource name of
 * the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class CategoryListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final RelativeLayout relCard;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtSize;

  private CategoryListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCard,
      @NonNull RelativeLayout relCard, @NonNull TextView txtCat, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.relCard = relCard;
    this.txtCat = txtCat;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attachToParent controls a separate
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.category_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListRowBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Lookups run in the order img_card, rel_card, txt_cat, txt_size. If both rel_card and
    // txt_size are absent, the break after rel_card leaves id at rel_card, so only that one is
    // reported.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.rel_card;
      RelativeLayout relCard = rootView.findViewById(id);
      if (relCard == null) {
        break missingId;
      }

      id = R.id.txt_cat;
      TextView txtCat = rootView.findViewById(id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      // rootView is the row's root and is cast to RelativeLayout. The nested rel_card is a
      // separate RelativeLayout found by ID.
      return new CategoryListRowBinding((RelativeLayout) rootView, imgCard, relCard, txtCat,
          txtSize);
    }
    // Only reached through a break, so id always holds the ID that findViewById failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
