/*
 * Keeps a single ImageView in step with an ImageModel. setItem stores the model, sets bit 0x1 and
 * requests a rebind; executeBindings then passes the model's file to loadUrlImage. Unlike the row
 * bindings beside it, executeBindings reads the flags but does not branch on them. Every pass
 * therefore loads the image again, including the first pass, which is forced by invalidateAll in
 * the constructor.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.domain.model.ImageModel;

/**
 * Loads the image's file into the root ImageView.
 */
public class ItemImageScheduleDetailBindingImpl extends ItemImageScheduleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ItemImageScheduleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tagged view, the root ImageView, sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImageScheduleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots, so onFieldChange never has a change to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; a nonzero value is all that hasPendingBindings
                // checks.
                mDirtyFlags = 0x2L;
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
        // item is the only variable this layout accepts; any other id returns false.
        if (BR.item == variableId) {
            setItem((ImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ImageModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit so a pending refresh bit is kept; either one makes the next pass
            // load the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps the setter's bit from being lost during a
            // pass, even though the value is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String file = mItem != null ? mItem.getFile() : null;
        // file is null when no item is bound. All other arguments are fixed, so only the item can
        // change what is loaded.
        com.midatix.zappbase.app.ext.ImageViewExtKt.loadUrlImage(this.mboundView0, file, null, true, false, null, false, null, null, false);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
