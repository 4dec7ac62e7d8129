/*
 * Fills a twenty-slot array from the add_activity layout and passes its views to the parent's
 * fields. The included main view is wrapped in its own ActivityMainBinding. Slot 0 is the root
 * FullDrawerLayout and slot 1 the frame. There are no variables, so the dirty-flag cycle only
 * marks one rebind and clears it.
 */
package com.belderia.idcardwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderia.idcardwallet.R;

public class AddActivityBindingImpl extends AddActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids cover slots 2 to 19; slots 0 (drawerLayout, the root) and 1 (frame) have no entry
        // here, so mapBindings places them by the tags they carry in the layout.
        sViewsWithIds.put(R.id.includedMainView, 2);
        sViewsWithIds.put(R.id.app_toolbar, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.recyclerDrawer, 6);
        sViewsWithIds.put(R.id.nav_pro_version, 7);
        sViewsWithIds.put(R.id.generatedpdf, 8);
        sViewsWithIds.put(R.id.backUpRestore, 9);
        sViewsWithIds.put(R.id.applock, 10);
        sViewsWithIds.put(R.id.txtAppLock, 11);
        sViewsWithIds.put(R.id.switchappLock, 12);
        sViewsWithIds.put(R.id.terms, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.txtShare, 15);
        sViewsWithIds.put(R.id.rateUs, 16);
        sViewsWithIds.put(R.id.txtRateUs, 17);
        sViewsWithIds.put(R.id.privacy, 18);
        sViewsWithIds.put(R.id.txtPrivacy, 19);
    }

    public AddActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, the highest slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's parameter order, for example slot 3 (appToolbar) first
        // and slot 10 (applock) second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.belderia.idcardwallet.utils.FullDrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , bindings[2] != null ? com.belderia.idcardwallet.databinding.ActivityMainBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the marker tags on the two tag-placed views; setRootTag then stores this binding
        // on root.
        this.drawerLayout.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it and requesting a rebind schedules one
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
