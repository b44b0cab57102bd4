/*
 * Concrete binding for switch_zapp with two mapped views and nothing to bind. The static id table
 * puts R.id.zappswitchimageBolita at index 1, and the constructor asks mapBindings for two slots,
 * then casts slot 0 to the RelativeLayout and slot 1 to the ImageView. After setup it calls
 * invalidateAll, and mDirtyFlags, guarded by this object's lock, records pending work until
 * executeBindings resets it to 0.
 */
package com.midatix.zappbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.R;

public class SwitchZappBindingImpl extends SwitchZappBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is where mapBindings stores the view it finds by this id, matching the
        // bindings[1] cast in the private constructor.
        sViewsWithIds.put(R.id.zappswitchimageBolita, 1);
    }

    public SwitchZappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwitchZappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the RelativeLayout's tag is cleared; the ImageView is located by its id through
        // sViewsWithIds.
        this.zappswitchcontentAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
