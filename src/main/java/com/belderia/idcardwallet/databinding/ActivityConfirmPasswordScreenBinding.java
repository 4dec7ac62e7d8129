/*
 * Gives typed access to the activity_confirm_password_screen layout: ten digit Buttons, clear and
 * delete images, four pwdCount images, five LinearLayout rows, a lock image and four TextViews.
 * inflate builds the tree and passes it to bind. bind resolves all twenty-six children in
 * alphabetical field order. It then either returns an immutable holder or throws a
 * NullPointerException naming the first id it could not find. The holder keeps no state beyond
 * these view references and the root.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

/**
 * The digit keys are Buttons while clear and delete are ImageViews, so code that handles every key
 * the same way has to go through the View type they share.
 */
public final class ActivityConfirmPasswordScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivLock;

  /**
   * linear1 to linear5 are five distinct views found by their own ids; the root LinearLayout is
   * held separately in rootView and is not one of them.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  /**
   * pwdCount1 to pwdCount4 are separate fields rather than an array, so code that picks one by
   * position must map positions 1 to 4 onto these fields itself.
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
  public final TextView textIncorrectPwdConfirm;

  @NonNull
  public final TextView textPwd;

  /**
   * Takes the twenty-six children in the same order bind finds them; many parameters share a type,
   * for example ten Buttons, so a swap of two of them would compile silently, and the call in bind
   * must keep this order.
   */
  private ActivityConfirmPasswordScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull ImageView btnDel, @NonNull Button btnEight,
      @NonNull Button btnFive, @NonNull Button btnFour, @NonNull Button btnNine,
      @NonNull Button btnOne, @NonNull Button btnSeven, @NonNull Button btnSix,
      @NonNull Button btnThree, @NonNull Button btnTwo, @NonNull Button btnZero,
      @NonNull TextView forgotPassword, @NonNull ImageView ivLock, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linear5, @NonNull ImageView pwdCount1, @NonNull ImageView pwdCount2,
      @NonNull ImageView pwdCount3, @NonNull ImageView pwdCount4, @NonNull TextView sentText,
      @NonNull TextView textIncorrectPwdConfirm, @NonNull TextView textPwd) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDel = btnDel;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.forgotPassword = forgotPassword;
    this.ivLock = ivLock;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.pwdCount1 = pwdCount1;
    this.pwdCount2 = pwdCount2;
    this.pwdCount3 = pwdCount3;
    this.pwdCount4 = pwdCount4;
    this.sentText = sentText;
    this.textIncorrectPwdConfirm = textIncorrectPwdConfirm;
    this.textPwd = textPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself, not the parent,
    // and bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_confirm_password_screen, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPasswordScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent the exception
      // names the earliest one; with btn_five and text_pwd both missing it reports btn_five.
      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_del;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      // Digits are checked by the spelling of their names, not by numeric value, so btn_eight is
      // checked before btn_one and btn_zero comes last among them.
      id = R.id.btn_eight;
      Button btnEight = rootView.findViewById(id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = rootView.findViewById(id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = rootView.findViewById(id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = rootView.findViewById(id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = rootView.findViewById(id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = rootView.findViewById(id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = rootView.findViewById(id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btn_zero;
      Button btnZero = rootView.findViewById(id);
      if (btnZero == null) {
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

      id = R.id.linear2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = rootView.findViewById(id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = rootView.findViewById(id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = rootView.findViewById(id);
      if (linear5 == null) {
        break missingId;
      }

      // Each pwd_count id maps to the matching pwdCount field; only the underscore is dropped and
      // the following letter capitalised.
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

      // text_incorrect_pwd_confirm becomes textIncorrectPwdConfirm, with each underscore-separated
      // part after the first capitalised.
      id = R.id.text_incorrect_pwd_confirm;
      TextView textIncorrectPwdConfirm = rootView.findViewById(id);
      if (textIncorrectPwdConfirm == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityConfirmPasswordScreenBinding((LinearLayout) rootView, btnClear, btnDel,
          btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo, btnZero,
          forgotPassword, ivLock, linear1, linear2, linear3, linear4, linear5, pwdCount1, pwdCount2,
          pwdCount3, pwdCount4, sentText, textIncorrectPwdConfirm, textPwd);
    }
    // id holds the value assigned just before the failing break, so the message names exactly the
    // view that stopped the checks, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
