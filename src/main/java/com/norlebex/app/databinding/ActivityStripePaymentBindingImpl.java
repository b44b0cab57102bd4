/*
 * Concrete binding for activity_stripe_payment that writes four variables into four text views.
 * Each setter stores its value, sets its own dirty bit (title 0x1, quantity 0x2, total 0x4,
 * handler 0x8) and requests a rebind. executeBindings tests each view's bit together with 0x10,
 * the full-pass bit set by invalidateAll, so a full pass refreshes every view and attaches the
 * continue button's listener. View 4's text is pulled from handler.getStripeText() during the
 * pass. It therefore refreshes only when a handler is set or on a full pass, not when that text
 * changes alone.
 */
package com.norlebex.app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentActivity;

/**
 * The summary: title on view 1, quantity on view 2, total on view 3; view 4 shows
 * handler.stripeText; btnContinue calls handler.onContinueClicked().
 */
public class ActivityStripePaymentBindingImpl extends ActivityStripePaymentBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–9 are id-only views handed to the base class; slots 1–4 are the text views that
        // carry expressions.
        sViewsWithIds.put(R.id.llSummary, 5);
        sViewsWithIds.put(R.id.cardWidget, 6);
        sViewsWithIds.put(R.id.addSourceErrorContainer, 7);
        sViewsWithIds.put(R.id.tvAddSourceError, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityStripePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStripePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. The casts follow the base constructor's parameter
        // order and must match each slot's view type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.stripe.android.view.CardMultilineWidget) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // The first pass writes all four texts and attaches the click callback built just above
        // with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x11, 0x12, 0x14, 0x18, 0x10) includes 0x10, so
                // this single bit rebinds everything.
                mDirtyFlags = 0x10L;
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
        // A value of the wrong type makes the cast throw ClassCastException; an unknown id falls
        // through and returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.quantity == variableId) {
            setQuantity((SpannableStringBuilder) variable);
        }
        else if (BR.total == variableId) {
            setTotal((SpannableStringBuilder) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((StripePaymentActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setQuantity(@Nullable SpannableStringBuilder Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }
    public void setTotal(@Nullable SpannableStringBuilder Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    public void setHandler(@Nullable StripePaymentActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read stripeText from the new handler into view 4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so the null check and the stripeText read use the same
        // instance.
        StripePaymentActivity.ClickHandler handler = mHandler;
        SpannableStringBuilder handlerStripeText = null;
        // Example: setTitle then setTotal before a pass gives flags 0x5. 0x5 & 0x11 and 0x5 & 0x14
        // are non-zero, so only views 1 and 3 are written, while the 0x12, 0x18 and 0x10 tests all
        // give 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText skips the TextView call when the text has not
            // changed, so a redundant pass does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mQuantity);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTotal);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no handler, handlerStripeText stays null and view 4 is set to null, which shows
            // it empty.
            if (handler != null) {
                // read handler.stripeText
                handlerStripeText = handler.getStripeText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, handlerStripeText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full pass. The click reads mHandler when it
            // happens, so setHandler needs no listener change.
            this.btnContinue.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy guards the null check against a concurrent setHandler(null).
        StripePaymentActivity.ClickHandler handler = mHandler;
        if (handler != null) {
            handler.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): quantity
        flag 2 (0x4L): total
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
