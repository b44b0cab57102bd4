/*
 * Fills a job row of six views. Four texts come from the job: title, company name, location and a
 * status label. The status label is coloured, and shown only when showStatus holds true and the
 * job has a status. The last view is selected when the job is saved. Taps on the root and on the
 * last view go through two callback objects to _internalCallbackOnClick, which reads the handler
 * and the item at tap time. Setters OR a bit into mDirtyFlags and request a rebind, and showStatus
 * is also observed, so a new value inside it triggers a rebind through onFieldChange.
 * executeBindings rewrites every view on each pass but sets the listeners only when bit 0x8 is
 * present.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The row opens the offer and the star toggles the favourite through handler; the status shows only while showStatus is true.
 */
public class ItemJobBindingImpl extends ItemJobBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views, with the root LinearLayout at index 0 and the TextViews at indexes 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which setShowStatus registers through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that also makes executeBindings attach the two click listeners.
                mDirtyFlags = 0x8L;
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
        // Each id goes to its own setter; an unknown id leaves everything unchanged and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.norlebex.domain.model.JobModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.jobsbank.JobsHandler) variable);
        }
        else if (BR.showStatus == variableId) {
            setShowStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.JobModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.jobsbank.JobsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setShowStatus(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowStatus) {
        // Moves observation in slot 0 to the new LiveData and stops observing the old one, so only
        // the latest showStatus triggers rebinds; passing null leaves the slot empty.
        updateLiveDataRegistration(0, ShowStatus);
        this.mShowStatus = ShowStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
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
        com.norlebex.domain.model.JobModel item = mItem;
        com.norlebex.app.ui.jobsbank.JobsHandler handler = mHandler;
        // The value is read during the pass, so visibility follows the value at bind time; a
        // LiveData with no value gives null.
        java.lang.Boolean showStatusValue = mShowStatus != null ? mShowStatus.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getCompany().getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getLocation() : null);
        // The label text is resolved with the root's context; if there is no item or no status,
        // the text is cleared.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item != null && item.getSubscribedStatusByMe() != null ? item.getSubscribedStatusByMe().getString(getRoot().getContext()) : null);
        // The colour is set only when a status exists; otherwise the previous colour stays, but
        // the next line hides the view.
        if (item != null && item.getSubscribedStatusByMe() != null) {
            this.mboundView4.setTextColor(item.getSubscribedStatusByMe().getColor(getRoot().getContext()));
        }
        // Example: showStatus holding true and a job with a status gives VISIBLE, while false,
        // null, no item or no status gives GONE. Boolean.TRUE.equals makes a null value count as
        // false without unboxing.
        this.mboundView4.setVisibility(Boolean.TRUE.equals(showStatusValue) && item != null && item.getSubscribedStatusByMe() != null ? android.view.View.VISIBLE : android.view.View.GONE);
        // Selected only when the job is saved; a null item leaves the view unselected.
        this.mboundView5.setSelected(item != null && item.getSavedByMe());
        // Only invalidateAll and onFieldChange set 0x8, so a pass that follows a plain setter
        // leaves the listeners as they were.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the handler and item as they are at tap time, not as they were at the last
                // pass; a tap is ignored while either is null.
                com.norlebex.app.ui.jobsbank.JobsHandler handler = mHandler;
                if (handler != null && mItem != null) {
                    handler.onItemClick(mItem);
                }
                break;
            }
            case 2: {
                // Same rule for the last view, which sends the job to onFavoriteClick instead of
                // onItemClick.
                com.norlebex.app.ui.jobsbank.JobsHandler handler = mHandler;
                if (handler != null && mItem != null) {
                    handler.onFavoriteClick(mItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): showStatus
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
