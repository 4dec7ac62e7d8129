/*
 * Holds the seven views of the dialog_add layout as final fields: three CardViews used as add,
 * edit and close controls, a category EditText, a LinearLayout, an image Spinner and a label.
 * Static inflate and bind entry points pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads that take a component. Those overloads resolve R.layout.dialog_add through the
 * ViewDataBinding base.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.R;

public abstract class DialogAddBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnAdd;
    @NonNull
    public final CardView cardedit;
    @NonNull
    public final EditText edtCategory;
    @NonNull
    public final CardView imgClose;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final Spinner spinImage;
    @NonNull
    public final TextView txtCat;

    /**
     * Views arrive in the fields' alphabetical order, and the implementing subclass must pass them
     * in exactly this order.
     */
    protected DialogAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView btnAdd, CardView cardedit, EditText edtCategory, CardView imgClose,
        LinearLayout lin, Spinner spinImage, TextView txtCat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.cardedit = cardedit;
        this.edtCategory = edtCategory;
        this.imgClose = imgClose;
        this.lin = lin;
        this.spinImage = spinImage;
        this.txtCat = txtCat;
    }

    @NonNull
    public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the dialog layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAddBinding>inflateInternal(inflater, R.layout.dialog_add, null, false, component);
    }
    public static DialogAddBinding bind(@NonNull View view) {
        // view must be the root of an inflated dialog_add layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddBinding)bind(component, view, R.layout.dialog_add);
    }
}
