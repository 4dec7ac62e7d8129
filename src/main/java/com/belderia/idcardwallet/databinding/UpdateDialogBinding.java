/*
 * View binding for the update_dialog layout: a LinearLayout root holding three required TextViews.
 * inflate inflates without attaching, adds the view to parent itself when asked, and passes the
 * view to bind. bind looks up each child by id in a fixed order inside a labeled block. The first
 * lookup that returns null breaks out, and that id's resource name is reported in a
 * NullPointerException; when all three are found, the binding is built.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttoncamera;

  @NonNull
  public final TextView buttonokgallery;

  @NonNull
  public final TextView txtareyousure;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buttoncamera,
      @NonNull TextView buttonokgallery, @NonNull TextView txtareyousure) {
    this.rootView = rootView;
    this.buttoncamera = buttoncamera;
    this.buttonokgallery = buttonokgallery;
    this.txtareyousure = txtareyousure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // The last looked-up id is reported if a required view is missing.
    int id;
    // Example: if buttoncamera is found but buttonokgallery is not, id still holds
    // R.id.buttonokgallery at the break, so that name appears in the message.
    missingId: {
      id = R.id.buttoncamera;
      TextView buttoncamera = rootView.findViewById(id);
      if (buttoncamera == null) {
        break missingId;
      }

      id = R.id.buttonokgallery;
      TextView buttonokgallery = rootView.findViewById(id);
      if (buttonokgallery == null) {
        break missingId;
      }

      id = R.id.txtareyousure;
      TextView txtareyousure = rootView.findViewById(id);
      if (txtareyousure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new UpdateDialogBinding((LinearLayout) rootView, buttoncamera, buttonokgallery,
          txtareyousure);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
