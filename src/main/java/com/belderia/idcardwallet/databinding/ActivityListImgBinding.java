/*
 * Holder for activity_list_img, a LinearLayout root that contains another LinearLayout, line_list,
 * and an ImageView, list_img. inflate builds the tree and passes it to bind. bind looks up the two
 * children in order and either returns the holder or throws, naming the first id it could not
 * find.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class ActivityListImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final ImageView listImg;

  private ActivityListImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineList,
      @NonNull ImageView listImg) {
    this.rootView = rootView;
    this.lineList = lineList;
    this.listImg = listImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what reaches bind; attachToParent with a null
    // parent would make addView throw.
    View root = inflater.inflate(R.layout.activity_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListImgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // line_list is looked up before list_img, so if both are absent only line_list appears in
      // the message.
      id = R.id.line_list;
      LinearLayout lineList = rootView.findViewById(id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.list_img;
      ImageView listImg = rootView.findViewById(id);
      if (listImg == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityListImgBinding((LinearLayout) rootView, lineList, listImg);
    }
    // getResourceName turns the failing id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
