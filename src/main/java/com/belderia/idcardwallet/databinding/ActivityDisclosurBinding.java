/*
 * Wraps the activity_disclosur layout, whose root is a RelativeLayout, and exposes one Button,
 * three TextViews and a LinearLayout as fields. inflate builds the tree and hands it to bind. bind
 * checks the five children in order and either constructs the holder or throws with the name of
 * the first missing id.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class ActivityDisclosurBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeAndContinue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView userAgreement;

  private ActivityDisclosurBinding(@NonNull RelativeLayout rootView,
      @NonNull Button agreeAndContinue, @NonNull TextView privacyPolicy,
      @NonNull TextView termsOfService, @NonNull LinearLayout topPanel,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreeAndContinue = agreeAndContinue;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.topPanel = topPanel;
    this.userAgreement = userAgreement;
  }

  /**
   * Returns RelativeLayout rather than a plain View, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclosurBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclosurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated RelativeLayout that bind
    // expects; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_disclosur, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclosurBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Checks run agreeAndContinue, privacyPolicy, termsOfService, topPanel, then userAgreement;
      // a missing view stops the checks there.
      id = R.id.agreeAndContinue;
      Button agreeAndContinue = rootView.findViewById(id);
      if (agreeAndContinue == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, unlike the other holders that cast to
      // LinearLayout, and throws ClassCastException otherwise.
      return new ActivityDisclosurBinding((RelativeLayout) rootView, agreeAndContinue, privacyPolicy,
          termsOfService, topPanel, userAgreement);
    }
    // The message carries the full resource name of the first absent view, e.g. the
    // package:id/privacyPolicy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
