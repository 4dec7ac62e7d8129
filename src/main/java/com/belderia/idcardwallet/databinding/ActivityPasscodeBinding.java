/*
 * Wraps the passcode screen layout, whose root is itself a PasscodeView, so the binding exposes
 * that one view both as its root and as passcodeView. Callers either inflate through inflate,
 * which funnels into bind, or call bind directly on a view that is already inflated.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.security.PasscodeView;

public final class ActivityPasscodeBinding implements ViewBinding {
  @NonNull
  private final PasscodeView rootView;

  @NonNull
  public final PasscodeView passcodeView;

  private ActivityPasscodeBinding(@NonNull PasscodeView rootView,
      @NonNull PasscodeView passcodeView) {
    this.rootView = rootView;
    this.passcodeView = passcodeView;
  }

  @Override
  @NonNull
  public PasscodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout has no child lookups, so the root itself is cast here; a root of any other type
    // throws ClassCastException at this line.
    PasscodeView view = (PasscodeView) rootView;

    return new ActivityPasscodeBinding((PasscodeView) rootView, view);
  }
}
