/*
 * Concrete binding for activity_shopping_cart that turns three dirty bits into view updates.
 * mapBindings fills a six-slot array. The LiveData passed to setIsEmpty is observed as local field
 * 0, so each value change sets bit 0x1 through onFieldChange and schedules executeBindings, which
 * shows or hides the empty text. The pay button gets its listener only on a full pass. A click
 * reaches _internalCallbackOnClick through the generated OnClickListener.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.shoppingcart.ShoppingCartActivity;

/**
 * The empty text (view 1) shows while isEmpty holds true; the button (view 2) calls
 * handler.payAndGet().
 */
public class ActivityShoppingCartBindingImpl extends ActivityShoppingCartBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes in the bindings array: slots 0–2 hold views with binding
        // expressions, and slots 3–5 hold the id-only views handed to the base class.
        sViewsWithIds.put(R.id.rvCart, 3);
        sViewsWithIds.put(R.id.tvShippingCost, 4);
        sViewsWithIds.put(R.id.tvTotalPayment, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityShoppingCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count; it reserves local field 0 for the isEmpty LiveData
        // registered in setIsEmpty.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // invalidateAll schedules the first pass, which attaches the click callback built just
        // above with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x4 alone is enough
                // because both masks tested in executeBindings (0x5 and 0x4) include it.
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
        if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ShoppingCartActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        // Moves the observer from the old LiveData to the new one, or only removes it when the
        // argument is null. Updates arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setHandler(@Nullable ShoppingCartActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 feeds no mask in executeBindings. The click callback reads mHandler when it
            // runs, so a new handler takes effect without a view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEmpty(LiveData<Boolean> IsEmpty, int fieldId) {
        // LiveData changes arrive with BR._all; returning true lets the base class schedule a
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a change that lands mid-pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> isEmpty = mIsEmpty;
        Boolean isEmptyValue = null;
        int isEmptyVisibility = View.GONE;
        // Example: after only setIsEmpty the flags are 0x1. Then 0x1 & 0x5 is non-zero, so
        // visibility updates, while 0x1 & 0x4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isEmpty != null) {
                // read isEmpty.getValue()
                isEmptyValue = isEmpty.getValue();
            }
            // isEmpty.value ? View.VISIBLE : View.GONE
            isEmptyVisibility = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyValue) ? View.VISIBLE : View.GONE;
            // safeUnbox maps null (no LiveData, or no value yet) to false, so the empty text stays
            // GONE unless the value is true.
            this.mboundView1.setVisibility(isEmptyVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read into a local once, so a setHandler(null) between the check and the
        // call cannot cause a NullPointerException.
        ShoppingCartActivity.ClickHandler handler = mHandler;
        if (handler != null) {
            handler.payAndGet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
