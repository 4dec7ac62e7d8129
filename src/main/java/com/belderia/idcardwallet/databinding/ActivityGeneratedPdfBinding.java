/*
 * Exposes the ten views of the activity_generated_pdf layout as final fields and offers static
 * inflate and bind entry points. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands
 * R.layout.activity_generated_pdf to the ViewDataBinding base. The fields are set once by the
 * subclass constructor and never reassigned.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityGeneratedPdfBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout bannerView;
    @NonNull
    public final FrameLayout frmMainBannerView;
    @NonNull
    public final FrameLayout frmShimmer;
    @NonNull
    public final LinearLayout linMain;
    @NonNull
    public final LinearLayout pdfnodata;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Views arrive in the fields' alphabetical order, which the argument order in
     * ActivityGeneratedPdfBindingImpl must match; _localFieldCount counts watched observables and
     * is 0 there.
     */
    protected ActivityGeneratedPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, FrameLayout bannerView, FrameLayout frmMainBannerView,
        FrameLayout frmShimmer, LinearLayout linMain, LinearLayout pdfnodata,
        ProgressBar progressBar, RecyclerView recyclerView, TextView titleText,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bannerView = bannerView;
        this.frmMainBannerView = frmMainBannerView;
        this.frmShimmer = frmShimmer;
        this.linMain = linMain;
        this.pdfnodata = pdfnodata;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGeneratedPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGeneratedPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityGeneratedPdfBinding>inflateInternal(inflater, R.layout.activity_generated_pdf, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGeneratedPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent container is given, so the layout is inflated detached and its root gets no
        // layout parameters from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGeneratedPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityGeneratedPdfBinding>inflateInternal(inflater, R.layout.activity_generated_pdf, null, false, component);
    }
    /**
     * view must be the root of an inflated activity_generated_pdf layout; the default binding
     * component is used.
     */
    public static ActivityGeneratedPdfBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGeneratedPdfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view carrying the activity_generated_pdf layout.
        return (ActivityGeneratedPdfBinding)bind(component, view, R.layout.activity_generated_pdf);
    }
}
