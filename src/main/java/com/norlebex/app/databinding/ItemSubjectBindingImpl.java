/*
 * Fills one attendance row. executeBindings sets the row's click listener, the formatted date, the
 * subject and the selected state of an icon from the current item and click handler. Setters and
 * invalidateAll record changes in a dirty-bit long guarded by synchronized(this) and request a
 * rebind, and executeBindings takes and clears those bits together. Any of the three bits triggers
 * the same full update, so changing either variable redraws the whole row.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ItemSubjectBindingImpl extends ItemSubjectBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, indexed 0 to 3: the row, two texts and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched, hence zero local fields and an onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices because executeBindings tests the combined mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves both fields unchanged and returns false.
        if (87 == variableId) {
            setItem((com.norlebex.domain.model.AttendanceModel) variable);
        }
        else if (22 == variableId) {
            setClickHandler((com.midatix.zappbase.app.ui.listener.BaseClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.AttendanceModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable com.midatix.zappbase.app.ui.listener.BaseClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // A new handler takes effect only when the next pass rebuilds the row's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // schedule its own rebind.
            mDirtyFlags = 0;
        }
        com.norlebex.domain.model.AttendanceModel item = mItem;
        com.midatix.zappbase.app.ui.listener.BaseClickHandler clickHandler = mClickHandler;
        // Mask 0x7 covers item (0x1), handler (0x2) and full invalidation (0x4). For example,
        // setClickHandler alone gives 0x2, which passes, so the texts are rewritten too.
        if ((dirtyFlags & 0x7L) != 0) {
            // The lambda captures item and clickHandler as read above, so a click reports the item
            // from the last pass. With no handler, the listener is removed.
            this.mboundView0.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onItemClick(item) : null);
            // A null item clears both texts and leaves the icon unselected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getFormattedDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getSubject() : null);
            // The icon is selected only when an item exists and isAttended() returns true.
            this.mboundView3.setSelected(item != null && item.isAttended());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
