/*
 * Concrete binding for one listable row in a dialog. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * object lock and updates only the parts of text1 those bits affect. The selected LiveData is
 * registered in observable slot 0, so a change in its value comes back through onFieldChange and
 * marks the selection state dirty again. A tap on text1 reaches _internalCallbackOnClick, which
 * reads the current handler and item at that moment and forwards the item.
 */
package com.midatix.zappbase.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.app.ext.TextViewExtKt;
import com.midatix.zappbase.app.ext.ViewExtKt;
import com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter;
import com.midatix.zappbase.domain.model.Listable;
import com.midatix.zappbase.generated.callback.OnClickListener;

import java.util.List;

public class DialogListableItemBindingImpl extends DialogListableItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once in the constructor and attached on the first full bind; with source id 1 it
     * routes taps to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback12;

    /**
     * Bits: 0x1 selected, 0x2 item, 0x4 clickHandler, 0x8 full refresh. Starting at -1 makes every
     * bit dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogListableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one tagged view, text1, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogListableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the selected LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, so it is not mistaken for a bound
        // view later.
        this.text1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough for a full refresh, because every mask tested in executeBindings
            // (0xb, 0xa, 0x8) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set variables by BR id; it returns false when the id names none of the three
     * variables here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Listable) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ListableAdapter.ClickHandler) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((LiveData<List<Listable>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Listable Item) {
        // The field is written before the dirty bit so the next executeBindings sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ListableAdapter.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable LiveData<List<Listable>> Selected) {
        // Moves observation from any earlier LiveData in slot 0 to this one, so its value changes
        // trigger onFieldChange(0, ...).
        updateLiveDataRegistration(0, (LiveData<List<Listable>>) Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((LiveData<List<Listable>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(LiveData<List<Listable>> Selected, int fieldId) {
        // Only a whole-object change counts; returning true tells the base class to schedule a
        // rebind.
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
        // Snapshot then clear under the lock, so a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midatix.zappbase.domain.model.Listable item = mItem;
        com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter.ClickHandler clickHandler = mClickHandler;
        androidx.lifecycle.LiveData<java.util.List<com.midatix.zappbase.domain.model.Listable>> selected = mSelected;

        Drawable androidItemIcon10IconRootContext = null;
        String androidItemIcon10 = null;
        boolean androidBaseZappItemsIndexOfSelectedItem = false;
        java.util.List<com.midatix.zappbase.domain.model.Listable> selectedValue = null;

        // 0xb covers selected, item and full refresh: the selection state depends on both the list
        // and the item.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null LiveData or a null value leaves the row shown as not selected.
                if (selected != null) {
                    // read selected.value
                    selectedValue = selected.getValue();
                }


                // whether the item is among the selected ones
                if (selectedValue != null) {
                    // contains uses equals, so an equal but distinct Listable still counts as
                    // selected. For example, a list [a, b] with item b gives true.
                    androidBaseZappItemsIndexOfSelectedItem = selectedValue.contains(item);
                }
            // 0xa covers item and full refresh: icon and text depend only on the item, so a change
            // in selection alone skips these calls.
            if((dirtyFlags & 0xaL) != 0) {
                // A null item leaves icon and text null, which clears both on the view.
                if(item != null) {
                    // read item.getIcon(root.context)
                    androidItemIcon10IconRootContext = item.getIcon(getRoot().getContext());
                    // read item.getString(root.context)
                    androidItemIcon10 = item.getString(getRoot().getContext());
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: setSelected alone sets 0x1, and 0x1 & 0xb is non-zero, so only this call
            // and the two above it run.
            ViewExtKt.setSelected(this.text1, androidBaseZappItemsIndexOfSelectedItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewExtKt.setDrawableLeft(this.text1, androidItemIcon10IconRootContext);
            TextViewBindingAdapter.setText(this.text1, androidItemIcon10);
        }
        // Only a full refresh reattaches the listener; a new click handler (0x4) needs no view
        // work because the callback reads mClickHandler at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.text1.setOnClickListener(mCallback12);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean androidClickHandlerJavaLangObjectNull = false;
        // Item is also read at tap time and may be null; it is passed on as is.
        com.midatix.zappbase.domain.model.Listable item = mItem;



        androidClickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (androidClickHandlerJavaLangObjectNull) {




            // Nothing happens on a tap while no handler is set.
            clickHandler.onListableClick(item);
        }
    }
}
