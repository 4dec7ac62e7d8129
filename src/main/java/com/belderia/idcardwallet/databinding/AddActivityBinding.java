/*
 * Holds the views of the add_activity layout as final fields. They are a FullDrawerLayout root, a
 * toolbar with title and close image, a scrolling drawer of LinearLayout rows with their TextView
 * labels, an app-lock Switch, a pro-version card and an included ActivityMainBinding. Static
 * inflate and bind entry points mirror the other bindings. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them resolve to R.layout.add_activity. Fields
 * are set once by the subclass constructor.
 */
package com.belderia.idcardwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.utils.FullDrawerLayout;

public abstract class AddActivityBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar appToolbar;
    @NonNull
    public final LinearLayout applock;
    @NonNull
    public final LinearLayout backUpRestore;
    @NonNull
    public final ImageView close;
    @NonNull
    public final FullDrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout generatedpdf;
    /**
     * Unlike the others this field may be null: it holds the included layout's own binding, and is
     * null when the inflated view has no included view in that slot, so callers must check before
     * use.
     */
    @Nullable
    public final ActivityMainBinding includedMainView;
    @NonNull
    public final CardView navProVersion;
    @NonNull
    public final LinearLayout privacy;
    @NonNull
    public final LinearLayout rateUs;
    @NonNull
    public final NestedScrollView recyclerDrawer;
    @NonNull
    public final LinearLayout share;
    @NonNull
    public final Switch switchappLock;
    @NonNull
    public final LinearLayout terms;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView txtAppLock;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtRateUs;
    @NonNull
    public final TextView txtShare;

    /**
     * Parameters are in the fields' alphabetical order, and AddActivityBindingImpl must pass its
     * views in exactly this order or views end up in the wrong fields.
     */
    protected AddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar appToolbar, LinearLayout applock, LinearLayout backUpRestore, ImageView close,
        FullDrawerLayout drawerLayout, FrameLayout frame, LinearLayout generatedpdf,
        ActivityMainBinding includedMainView, CardView navProVersion, LinearLayout privacy,
        LinearLayout rateUs, NestedScrollView recyclerDrawer, LinearLayout share,
        Switch switchappLock, LinearLayout terms, TextView toolbarTitle, TextView txtAppLock,
        TextView txtPrivacy, TextView txtRateUs, TextView txtShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.applock = applock;
        this.backUpRestore = backUpRestore;
        this.close = close;
        this.drawerLayout = drawerLayout;
        this.frame = frame;
        this.generatedpdf = generatedpdf;
        this.includedMainView = includedMainView;
        this.navProVersion = navProVersion;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.recyclerDrawer = recyclerDrawer;
        this.share = share;
        this.switchappLock = switchappLock;
        this.terms = terms;
        this.toolbarTitle = toolbarTitle;
        this.txtAppLock = txtAppLock;
        this.txtPrivacy = txtPrivacy;
        this.txtRateUs = txtRateUs;
        this.txtShare = txtShare;
    }

    @NonNull
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AddActivityBinding>inflateInternal(inflater, R.layout.add_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AddActivityBinding>inflateInternal(inflater, R.layout.add_activity, null, false, component);
    }
    public static AddActivityBinding bind(@NonNull View view) {
        // view must be the root of an inflated add_activity layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddActivityBinding)bind(component, view, R.layout.add_activity);
    }
}
