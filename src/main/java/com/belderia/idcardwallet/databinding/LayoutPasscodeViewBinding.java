/*
 * Wraps the layout_passcode_view layout and keeps eighteen child views found under its
 * LinearLayout root. These include a cursor view, a lock image, an ok image and a layoutPsd
 * container. There are ten digit keys as TextViews plus numberB and numberOK as ImageViews, along
 * with the forgetPasscodeTv and tvInputTip text views. Inflating builds the tree and calls bind.
 * Bind looks up all eighteen IDs in a fixed order and either returns a binding holding every one
 * or throws, naming the first ID that is absent.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class LayoutPasscodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view under the cursor ID satisfies the lookup.
   */
  @NonNull
  public final View cursor;

  @NonNull
  public final TextView forgetPasscodeTv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout layoutPsd;

  /**
   * The ten digit keys are separate fields, number0 to number9, with no array. Code handling them
   * addresses each field by name.
   */
  @NonNull
  public final TextView number0;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView number5;

  @NonNull
  public final TextView number6;

  @NonNull
  public final TextView number7;

  @NonNull
  public final TextView number8;

  @NonNull
  public final TextView number9;

  /**
   * numberB and numberOK are ImageViews, unlike the TextView digit keys, so their content is set
   * as images rather than text.
   */
  @NonNull
  public final ImageView numberB;

  @NonNull
  public final ImageView numberOK;

  @NonNull
  public final TextView tvInputTip;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that all
   * eighteen views are non-null.
   */
  private LayoutPasscodeViewBinding(@NonNull LinearLayout rootView, @NonNull View cursor,
      @NonNull TextView forgetPasscodeTv, @NonNull ImageView ivLock, @NonNull ImageView ivOk,
      @NonNull LinearLayout layoutPsd, @NonNull TextView number0, @NonNull TextView number1,
      @NonNull TextView number2, @NonNull TextView number3, @NonNull TextView number4,
      @NonNull TextView number5, @NonNull TextView number6, @NonNull TextView number7,
      @NonNull TextView number8, @NonNull TextView number9, @NonNull ImageView numberB,
      @NonNull ImageView numberOK, @NonNull TextView tvInputTip) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.forgetPasscodeTv = forgetPasscodeTv;
    this.ivLock = ivLock;
    this.ivOk = ivOk;
    this.layoutPsd = layoutPsd;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberB = numberB;
    this.numberOK = numberOK;
    this.tvInputTip = tvInputTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasscodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens via addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_passcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasscodeViewBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // The eighteen lookups run from cursor to tv_input_tip. For example, if number5 and
    // tv_input_tip are both missing, the lookup of number5 breaks out first. id stays at
    // R.id.number5, and the message names number5 alone.
    missingId: {
      id = R.id.cursor;
      View cursor = rootView.findViewById(id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.forgetPasscodeTv;
      TextView forgetPasscodeTv = rootView.findViewById(id);
      if (forgetPasscodeTv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.layout_psd;
      LinearLayout layoutPsd = rootView.findViewById(id);
      if (layoutPsd == null) {
        break missingId;
      }

      // Digits are resolved in ascending order, number0 through number9.
      id = R.id.number0;
      TextView number0 = rootView.findViewById(id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = rootView.findViewById(id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = rootView.findViewById(id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      TextView number5 = rootView.findViewById(id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      TextView number6 = rootView.findViewById(id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      TextView number7 = rootView.findViewById(id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      TextView number8 = rootView.findViewById(id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      TextView number9 = rootView.findViewById(id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.numberB;
      ImageView numberB = rootView.findViewById(id);
      if (numberB == null) {
        break missingId;
      }

      id = R.id.numberOK;
      ImageView numberOK = rootView.findViewById(id);
      if (numberOK == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = rootView.findViewById(id);
      if (tvInputTip == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root must itself be a LinearLayout or
      // the cast throws.
      return new LayoutPasscodeViewBinding((LinearLayout) rootView, cursor, forgetPasscodeTv,
          ivLock, ivOk, layoutPsd, number0, number1, number2, number3, number4, number5, number6,
          number7, number8, number9, numberB, numberOK, tvInputTip);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
