/*
 * Concrete binding for the list row, keeping pending work as bits in mDirtyFlags: 0x1 selected,
 * 0x2 item, 0x4 clickHandler, 0x8 full rebind. Each setter stores its value, sets its bit and
 * requests a rebind, and executeBindings later takes and clears the bits, then pushes only the
 * affected values into text1. The selected LiveData sits in observable slot 0, so a change to its
 * value reaches onFieldChange, marks bit 0x1 and makes the row recompute whether its item is
 * selected. A tap on text1 goes through the single listener with source id 1 to
 * _internalCallbackOnClick, which hands the current item to the click handler.
 */
package com.midatix.zappbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.zappbase.BR;

public class DialogBottomsheetListableItemBindingImpl extends DialogBottomsheetListableItemBinding implements com.midatix.zappbase.generated.callback.OnClickListener.Listener {

    /**
     * The row has no included layouts and no views found by id, so both lookup tables are null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogBottomsheetListableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: bindings[0] is text1, which is also the layout's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogBottomsheetListableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the selected LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.midatix.zappbase.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass so text1 gets its listener and initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks used by executeBindings (0xb = 0x1|0x2|0x8 and 0xa =
                // 0x2|0x8), so a full pass recomputes everything and also sets the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id; an unknown id returns false so the caller knows this
        // layout does not use it.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.midatix.zappbase.domain.model.Listable) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter.ClickHandler) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 belongs to both masks, so a new item refreshes the icon, the text and the selected
     * state.
     */
    public void setItem(@Nullable com.midatix.zappbase.domain.model.Listable Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in neither mask, so no view changes; the handler is read only when a click
     * happens.
     */
    public void setClickHandler(@Nullable com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setSelected(@Nullable androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>> Selected) {
        // Moves slot 0's observation from the old LiveData to the new one before storing it, so
        // updates from the previous list stop reaching this row.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>>) Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>> SelectedLiveData, int fieldId) {
        // Only a whole-object change counts: it marks the selection bit and returns true to ask
        // for a rebind; any other field id is ignored.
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
        // Reads and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean itemSelected = false;
        com.midatix.zappbase.domain.model.Listable item = mItem;
        java.util.List<com.midatix.zappbase.domain.model.Listable> selectedList = null;
        java.lang.String itemString = null;
        androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>> selected = mSelected;
        android.graphics.drawable.Drawable itemIcon = null;

        // Selected state depends on both the list and the item, hence mask 0xb (selected, item,
        // full).
        if ((dirtyFlags & 0xbL) != 0) {



                if (selected != null) {
                    // read selected.getValue()
                    selectedList = selected.getValue();
                }


                // A null LiveData or a null value leaves itemSelected false; contains compares by
                // equals, so for example an item equal to one in the list marks the row selected.
                if (selectedList != null) {
                    // read selected.getValue().contains(item)
                    itemSelected = selectedList.contains(item);
                }
        }
        // A null item leaves icon and text null, so the next step clears them from text1.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.getIcon(getRoot().getContext())
                    itemIcon = item.getIcon(getRoot().getContext());
                    // read item.getString(getRoot().getContext())
                    itemString = item.getString(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.midatix.zappbase.app.ext.ViewExtKt.setSelected(this.text1, itemSelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.midatix.zappbase.app.ext.TextViewExtKt.setDrawableLeft(this.text1, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemString);
        }
        // The listener object never changes, so it is set only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.text1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // item
        com.midatix.zappbase.domain.model.Listable item = mItem;
        // clickHandler
        com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter.ClickHandler clickHandler = mClickHandler;



        // With no handler a tap is dropped; a null item is still passed on as it is.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onListableClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): item
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
