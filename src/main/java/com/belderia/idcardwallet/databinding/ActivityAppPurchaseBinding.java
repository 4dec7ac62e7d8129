/*
 * Holds typed references to the views of the activity_app_purchase layout, so callers reach them
 * through fields instead of looking them up by id. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child. If one is absent it fails with the resource
 * name of the first absent view; otherwise it builds the holder. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

/**
 * Every field is final and set once in the private constructor, so an instance exists only when
 * all eight child views were found.
 */
public final class ActivityAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBuyPlan;

  @NonNull
  public final CardView cardPrice;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAddFree;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAppPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBuyPlan, @NonNull CardView cardPrice, @NonNull TextView text1,
      @NonNull TextView textAddFree, @NonNull TextView textButton, @NonNull TextView textDesc,
      @NonNull TextView textPrice, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardBuyPlan = cardBuyPlan;
    this.cardPrice = cardPrice;
    this.text1 = text1;
    this.textAddFree = textAddFree;
    this.textButton = textButton;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than the
    // parent; a non-null parent still supplies the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_app_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cardBuyPlan;
      CardView cardBuyPlan = rootView.findViewById(id);
      if (cardBuyPlan == null) {
        break missingId;
      }

      id = R.id.cardPrice;
      CardView cardPrice = rootView.findViewById(id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textAddFree;
      TextView textAddFree = rootView.findViewById(id);
      if (textAddFree == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAppPurchaseBinding((LinearLayout) rootView, cardBuyPlan, cardPrice, text1,
          textAddFree, textButton, textDesc, textPrice, toolbar);
    }
    // id still holds the value set just before the failing break, so a missing toolbar produces a
    // message ending in the package:id/toolbar form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
