/*
 * Binds a widget cell: it shows the model's name on the root TextView and routes a tap on that
 * view to the click handler with the current model. Setters store their value, set a dirty bit and
 * request a rebind. executeBindings writes the name on every pass and attaches the single click
 * listener only on full passes. The tap reads the fields when it happens, so swapping the model or
 * handler needs no new listener.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.domain.model.WidgetModel;

/**
 * A small widget of the personal area (or an empty cell): its name, tapped as a whole.
 */
public class ItemWidgetDefaultBindingImpl extends ItemWidgetDefaultBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemWidgetDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root TextView, which is the whole cell.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWidgetDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, so changes inside the WidgetModel appear only after setItem is
        // called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit that attaches the click listener; the name is
                // rewritten on every pass.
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
        if (BR.item == variableId) {
            setItem((WidgetModel<?>) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((BaseClickHandler<WidgetModel<?>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable WidgetModel<?> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable BaseClickHandler<WidgetModel<?>> ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        WidgetModel<?> item = mItem;
        BaseClickHandler<WidgetModel<?>> clickHandler = mClickHandler;

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, item != null ? item.getName() : null);
        // The listener object never changes, so it is set only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The fields are copied once, so the null check and the call both use the same
                // model and handler.
                WidgetModel<?> item = mItem;
                BaseClickHandler<WidgetModel<?>> clickHandler = mClickHandler;
                // A tap before both the handler and the model are set is ignored; otherwise
                // onItemClick receives the model shown in the cell.
                if (clickHandler != null && item != null) {
                    clickHandler.onItemClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
