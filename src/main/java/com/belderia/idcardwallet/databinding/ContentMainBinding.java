/*
 * Wraps the content_main layout and keeps twelve child views found under its LinearLayout root.
 * These include two FrameLayouts, an add button, an EditText, a spinner, a RecyclerView and a
 * FloatingActionButton from the com.github.clans.fab library. Inflating builds the tree and passes
 * it to bind. Bind looks up each required ID in a fixed order. It either returns a binding holding
 * all twelve views or throws, naming the first ID it could not find.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderia.idcardwallet.R;
import com.github.clans.fab.FloatingActionButton;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtCategory;

  /**
   * This field uses the FloatingActionButton type from com.github.clans.fab, not the Material
   * Components class, so the view in the layout must be of that library's type.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final Button imgClose;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout llAdBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relDialog;

  @NonNull
  public final Spinner spinImage;

  @NonNull
  public final TextView txtCat;

  /**
   * Private, so instances come only from bind, which supplies non-null views for every parameter.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull Button btnAdd, @NonNull EditText edtCategory, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout flAdplaceholder, @NonNull Button imgClose, @NonNull LinearLayout lin,
      @NonNull LinearLayout llAdBack, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relDialog, @NonNull Spinner spinImage, @NonNull TextView txtCat) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnAdd = btnAdd;
    this.edtCategory = edtCategory;
    this.fab = fab;
    this.flAdplaceholder = flAdplaceholder;
    this.imgClose = imgClose;
    this.lin = lin;
    this.llAdBack = llAdBack;
    this.recyclerview = recyclerview;
    this.relDialog = relDialog;
    this.spinImage = spinImage;
    this.txtCat = txtCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Adding to it happens below via addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Lookups run in field order from adLayout to txtCat. For example, if btn_add is missing,
    // adLayout is found first. Then id is set to R.id.btn_add, findViewById returns null and the
    // block is left. The exception then names btn_add, even if later IDs are also absent.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edt_category;
      EditText edtCategory = rootView.findViewById(id);
      if (edtCategory == null) {
        break missingId;
      }

      id = R.id.fab;
      // findViewById infers its return type from the variable, so a view under this ID that is not
      // this FloatingActionButton class fails with ClassCastException at this assignment rather
      // than with the missing-view message.
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.flAdplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.img_close;
      Button imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.llAdBack;
      LinearLayout llAdBack = rootView.findViewById(id);
      if (llAdBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_dialog;
      RelativeLayout relDialog = rootView.findViewById(id);
      if (relDialog == null) {
        break missingId;
      }

      id = R.id.spin_image;
      Spinner spinImage = rootView.findViewById(id);
      if (spinImage == null) {
        break missingId;
      }

      id = R.id.txt_cat;
      TextView txtCat = rootView.findViewById(id);
      if (txtCat == null) {
        break missingId;
      }

      // All twelve views were found. The cast requires the inflated root itself to be a
      // LinearLayout.
      return new ContentMainBinding((LinearLayout) rootView, adLayout, btnAdd, edtCategory, fab,
          flAdplaceholder, imgClose, lin, llAdBack, recyclerview, relDialog, spinImage, txtCat);
    }
    // Turns the failing ID into its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
