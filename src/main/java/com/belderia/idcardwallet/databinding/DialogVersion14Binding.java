/*
 * Finds the OK card of the dialog_version_14 layout and keeps it with the LinearLayout root. Both
 * inflate overloads end in bind, which throws if the card is absent.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

/**
 * Typed references for the dialog_version_14 notice and its OK card.
 */
public final class DialogVersion14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOk;

  private DialogVersion14Binding(@NonNull LinearLayout rootView, @NonNull CardView cardOk) {
    this.rootView = rootView;
    this.cardOk = cardOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogVersion14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersion14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the view is attached below when asked.
    View root = inflater.inflate(R.layout.dialog_version_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersion14Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing cardOk breaks out of the block, and its id is turned into the resource name for
      // the exception.
      id = R.id.cardOk;
      CardView cardOk = rootView.findViewById(id);
      if (cardOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DialogVersion14Binding((LinearLayout) rootView, cardOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
