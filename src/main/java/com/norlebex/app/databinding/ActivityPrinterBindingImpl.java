/*
 * Fills three text views from the PrinterModel held in a LiveData: the balance, the card number
 * text and the total page text. setPrinter registers the LiveData under local field 0 and marks
 * flag 0x1, a change inside that LiveData marks the same flag through onFieldChange, and
 * invalidateAll marks 0x2. Each of these requests a rebind, and executeBindings then clears the
 * flags and rewrites all three texts from the current value.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.domain.model.PrinterModel;

/**
 * The printer account's balance, total pages and card number.
 */
public class ActivityPrinterBindingImpl extends ActivityPrinterBinding {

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

    public ActivityPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected, index 0 the root LinearLayout and 1 to 3 the text views. The
        // casts in the private constructor rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, which setPrinter and onFieldChange both use.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvTotalPages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because executeBindings tests no single bit and any
                // nonzero value gives a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout did not take the
        // variable.
        if (BR.printer == variableId) {
            setPrinter((MutableLiveData<PrinterModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrinter(@Nullable MutableLiveData<PrinterModel> Printer) {
        // Moves the slot 0 observer from the old LiveData to this one, so later value changes
        // reach onFieldChange.
        updateLiveDataRegistration(0, Printer);
        this.mPrinter = Printer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.printer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the whole-object id counts. Any other field id is reported as unhandled and
                // schedules nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change arriving mid-pass sets new bits and
            // asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PrinterModel printerValue = mPrinter != null ? mPrinter.getValue() : null;
        // A null LiveData or null value gives all three views null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, printerValue != null ? printerValue.getBalance() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNumber, printerValue != null ? printerValue.getCardNumberText() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPages, printerValue != null ? printerValue.getTotalPageText() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): printer
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
