/*
 * Concrete binding for the restore list screen that turns a RestoreListModel into view state. The
 * constructor maps the inflated hierarchy into an array, hands six entries to the parent's fields
 * and keeps two text views privately, then calls invalidateAll to schedule a first pass. setModel,
 * invalidateAll and model change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits. If the model bit or the full-refresh bit is
 * set, it shows either linData or linNoData and fills the two texts.
 */
package com.belderia.idcardwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.BR;
import com.belderia.idcardwallet.R;

public class ActivityRestoreListBindingImpl extends ActivityRestoreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the array that mapBindings returns. The
        // constructor then reads toolBar, txtPath and recycler from slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.txtPath, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityRestoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7 as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with slot 0 being the model in
        // onFieldChange. In the array, bindings[0] becomes linMain and bindings[1] and [2] become
        // linData and linNoData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags these views carried in the inflated layout. setRootTag then records this
        // binding on the root view.
        this.linData.setTag(null);
        this.linMain.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This first invalidation schedules a bind before any model is set. It also replaces the
        // all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning rather than OR-ing drops other pending
                // bits, which is harmless because executeBindings treats any bit in the mask 0x3
                // the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is judged from the dirty bits alone, since sIncludes is null and there are
        // no included bindings to consult.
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
        // Variable id 2 is the same id that setModel reports through notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setModel((com.belderia.idcardwallet.backupRestore.RestoreListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belderia.idcardwallet.backupRestore.RestoreListModel Model) {
        // Registers the new model as observed field 0, so later notifications from it reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks the model as changed, and executeBindings re-reads the model because it
            // tests the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belderia.idcardwallet.backupRestore.RestoreListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.belderia.idcardwallet.backupRestore.RestoreListModel Model, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty. A notification for a
        // single property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNoDataText = null;
        boolean modelIsListData = false;
        java.lang.String modelNoDataDetail = null;
        com.belderia.idcardwallet.backupRestore.RestoreListModel model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsListData = false;
        int modelIsListDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsListDataViewGONEViewVISIBLE = 0;

        // For example, a model whose isListData() is true gives linData VISIBLE and linNoData
        // GONE. A null model leaves modelIsListData false, so linData is GONE, linNoData is
        // VISIBLE and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.listData
                    modelIsListData = model.isListData();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsListData) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.listData ? View.VISIBLE : View.GONE
                modelIsListDataViewVISIBLEViewGONE = ((modelIsListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !model.listData
                androidxDatabindingViewDataBindingSafeUnboxModelIsListData = !modelIsListData;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsListData) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !model.listData ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelIsListDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Views are touched only when bit 0x1 or 0x2 was pending; a rebind with neither bit set
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // linData and linNoData always receive opposite visibilities, so exactly one of the
            // two sections is shown after each pass.
            this.linData.setVisibility(modelIsListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsListDataViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNoDataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
