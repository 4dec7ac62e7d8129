/*
 * Holds typed references to the password screen's widgets under a LinearLayout root: ten TextView
 * buttons, clear and OK ImageViews, four pwdCount indicator images, a lock image, four message
 * texts and two inner rows. inflate creates the hierarchy from activity_password_screen and hands
 * it to bind. bind resolves each child by id in a fixed order and stops at the first one that is
 * absent. Because every field is final and set only through bind, code holding a binding can use
 * the views without further lookups or null checks.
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

/**
 * An instance exists only if bind found all twenty-three child views. Each reference is fixed for
 * the life of the binding.
 */
public final class ActivityPasswordScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnEight;

  @NonNull
  public final TextView btnFive;

  @NonNull
  public final TextView btnFour;

  @NonNull
  public final TextView btnNine;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnSeven;

  @NonNull
  public final TextView btnSix;

  @NonNull
  public final TextView btnThree;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final TextView btnZeroStop;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear11;

  /**
   * There are four separate indicator views rather than an array, and bind requires all four to be
   * present in the layout.
   */
  @NonNull
  public final ImageView pwdCount1;

  @NonNull
  public final ImageView pwdCount2;

  @NonNull
  public final ImageView pwdCount3;

  @NonNull
  public final ImageView pwdCount4;

  @NonNull
  public final TextView sentText;

  @NonNull
  public final TextView textIncorrectPwd;

  @NonNull
  public final TextView textPwd;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityPasswordScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull TextView btnEight, @NonNull TextView btnFive,
      @NonNull TextView btnFour, @NonNull TextView btnNine, @NonNull ImageView btnOk,
      @NonNull TextView btnOne, @NonNull TextView btnSeven, @NonNull TextView btnSix,
      @NonNull TextView btnThree, @NonNull TextView btnTwo, @NonNull TextView btnZeroStop,
      @NonNull TextView forgotPassword, @NonNull ImageView ivLock, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear11, @NonNull ImageView pwdCount1, @NonNull ImageView pwdCount2,
      @NonNull ImageView pwdCount3, @NonNull ImageView pwdCount4, @NonNull TextView sentText,
      @NonNull TextView textIncorrectPwd, @NonNull TextView textPwd) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOk = btnOk;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZeroStop = btnZeroStop;
    this.forgotPassword = forgotPassword;
    this.ivLock = ivLock;
    this.linear1 = linear1;
    this.linear11 = linear11;
    this.pwdCount1 = pwdCount1;
    this.pwdCount2 = pwdCount2;
    this.pwdCount3 = pwdCount3;
    this.pwdCount4 = pwdCount4;
    this.sentText = sentText;
    this.textIncorrectPwd = textIncorrectPwd;
    this.textPwd = textPwd;
  }

  /**
   * The return type is narrowed from View to LinearLayout because bind has already cast the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout parameters from a container
   * and stays detached.
   */
  @NonNull
  public static ActivityPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout parameters
    // that match the parent. Attaching is left to the explicit addView below, so the method always
    // has the inflated root itself to pass to bind.
    View root = inflater.inflate(R.layout.activity_password_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordScreenBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When the labeled block is left by break,
    // it therefore names the view that was missing.
    int id;
    // Any missing child breaks straight to the error path after this block, and reaching the
    // return means every lookup succeeded. The order decides which id is reported: if both
    // btn_clear and text_pwd are absent, only btn_clear is named.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      TextView btnEight = rootView.findViewById(id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      TextView btnFive = rootView.findViewById(id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      TextView btnFour = rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      TextView btnNine = rootView.findViewById(id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_one;
      TextView btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      TextView btnSeven = rootView.findViewById(id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      TextView btnSix = rootView.findViewById(id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      TextView btnThree = rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      TextView btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero_stop;
      TextView btnZeroStop = rootView.findViewById(id);
      if (btnZeroStop == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = rootView.findViewById(id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.pwd_count1;
      ImageView pwdCount1 = rootView.findViewById(id);
      if (pwdCount1 == null) {
        break missingId;
      }

      id = R.id.pwd_count2;
      ImageView pwdCount2 = rootView.findViewById(id);
      if (pwdCount2 == null) {
        break missingId;
      }

      id = R.id.pwd_count3;
      ImageView pwdCount3 = rootView.findViewById(id);
      if (pwdCount3 == null) {
        break missingId;
      }

      id = R.id.pwd_count4;
      ImageView pwdCount4 = rootView.findViewById(id);
      if (pwdCount4 == null) {
        break missingId;
      }

      id = R.id.sent_text;
      TextView sentText = rootView.findViewById(id);
      if (sentText == null) {
        break missingId;
      }

      id = R.id.text_incorrect_pwd;
      TextView textIncorrectPwd = rootView.findViewById(id);
      if (textIncorrectPwd == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here even when every child was found.
      return new ActivityPasswordScreenBinding((LinearLayout) rootView, btnClear, btnEight,
          btnFive, btnFour, btnNine, btnOk, btnOne, btnSeven, btnSix, btnThree, btnTwo, btnZeroStop,
          forgotPassword, ivLock, linear1, linear11, pwdCount1, pwdCount2, pwdCount3, pwdCount4,
          sentText, textIncorrectPwd, textPwd);
    }
    // getResourceName gives the full package:type/entry name. The message therefore reads like
    // "Missing required view with ID: <package>:id/btn_ok" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
