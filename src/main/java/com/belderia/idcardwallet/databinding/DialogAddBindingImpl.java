/*
 * Binds the dialog_add layout, which has no variables, so its only work is mapping the views and
 * clearing its dirty flag. The constructor maps the tree into an eight-slot array, passes the
 * slots to the base class and calls invalidateAll. That requests a rebind, and executeBindings
 * answers it by resetting the flag.
 */
package com.belderia.idcardwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderia.idcardwallet.R;

/**
 * Binding for dialog_add; no variables, the views are reached through the base class fields.
 */
public class DialogAddBindingImpl extends DialogAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views with ids; slot 0 is taken by the root, so mapBindings needs 8
        // slots for these seven.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardedit, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.txt_cat, 3);
        sViewsWithIds.put(R.id.edt_category, 4);
        sViewsWithIds.put(R.id.spin_image, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers, so
        // btn_add from slot 7 goes first; any change to the views must keep both orders in step.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it marks the binding dirty until
                // executeBindings clears it, and hasPendingBindings reports exactly that.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
