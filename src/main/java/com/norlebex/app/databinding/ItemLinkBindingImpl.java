/*
 * Shows one LinkModel on a single TextView and turns taps into calls on the click handler. setItem
 * and setClickHandler set bits 0x1 and 0x2 and request a rebind. executeBindings recomputes the
 * text on every pass but attaches the listener only on a pass carrying 0x4, the bit that
 * invalidateAll sets from the constructor. Taps reach _internalCallbackOnClick through mCallback1,
 * which reads the current handler and link, so changing either later needs no new listener.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.app.BR;
import com.norlebex.domain.model.LinkModel;

/**
 * The link's name (or URL) on the root TextView; a tap hands the link to clickHandler.
 */
public class ItemLinkBindingImpl extends ItemLinkBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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

    public ItemLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots, which is why onFieldChange always returns false.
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
                // Replaces the flags with the bit that attaches the listener, so the next pass
                // both sets the text and wires the tap.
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
            setItem((LinkModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            // The generic parameter is not checked at runtime, so a handler of another element
            // type gets through this cast.
            setClickHandler((BaseClickHandler<LinkModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LinkModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit; the pass ignores which bit is set for the text but keeps 0x4 for
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable BaseClickHandler<LinkModel> ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits that setters add during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String text = null;
        if (mItem != null) {
            // The name wins whenever it is not null, even if it is empty; only a null name falls
            // back to the URL, and a null item clears the text.
            text = mItem.getName() != null ? mItem.getName() : mItem.getUrl();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once from the constructor's pass; because the callback reads fields at tap time,
            // later setters do not need to reset it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BaseClickHandler<LinkModel> clickHandler = mClickHandler;
                // A tap is ignored while the handler or the link is null.
                if (clickHandler != null && mItem != null) {
                    clickHandler.onItemClick(mItem);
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
    //end
}
