/*
 * Concrete binding for activity_shopping_cart_order_resume. mapBindings fills a ten-slot array:
 * slot 0 is the root ScrollView and slots 1–9 are the id-only views handed to the base class. The
 * setters store item and handler and set bits 0x1 and 0x2. executeBindings acts only on bit 0x4,
 * which invalidateAll sets, and uses it to attach the continue button's listener. With no
 * observable fields, nothing outside the setters and invalidateAll schedules a pass.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.shoppingcart.orderResume.ShoppingCartOrderResumeActivity;
import com.norlebex.domain.model.CartResumeModel;

/**
 * The views are looked up by id; the screen writes their texts from item. btnContinue calls
 * handler.onContinue().
 */
public class ActivityShoppingCartOrderResumeBindingImpl extends ActivityShoppingCartOrderResumeBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes; the root has no entry here and sits in slot 0.
        sViewsWithIds.put(R.id.tvResume, 1);
        sViewsWithIds.put(R.id.rvOrderResume, 2);
        sViewsWithIds.put(R.id.tvShippingCost, 3);
        sViewsWithIds.put(R.id.tvTotalPayment, 4);
        sViewsWithIds.put(R.id.tvPayTarget, 5);
        sViewsWithIds.put(R.id.cardWidget, 6);
        sViewsWithIds.put(R.id.addSourceErrorContainer, 7);
        sViewsWithIds.put(R.id.tvAddSourceError, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityShoppingCartOrderResumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingCartOrderResumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. The casts follow the base constructor's parameter
        // order, not slot order, so each index must match its view type or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.stripe.android.view.CardMultilineWidget) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // The first pass attaches the listener to btnContinue. The callback created just above
        // sends source id 1 back as sourceId, which _internalCallbackOnClick does not check since
        // there is only one callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass, and it is the only bit executeBindings tests.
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
        // Unknown ids return false so the caller can offer the variable elsewhere. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((CartResumeModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ShoppingCartOrderResumeActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CartResumeModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Any set bit keeps hasPendingBindings true until the next executeBindings clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable ShoppingCartOrderResumeActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a setter running during the pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // btnContinue is the base class field from slot 9. Its listener is attached on a full
            // pass and reads the handler only at click time.
            this.btnContinue.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps a concurrent setHandler(null) from slipping between the null check
        // and the call.
        ShoppingCartOrderResumeActivity.ClickHandler handler = mHandler;
        if (handler != null) {
            handler.onContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
