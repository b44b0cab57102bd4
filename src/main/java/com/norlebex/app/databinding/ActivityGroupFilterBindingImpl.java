/*
 * Shows the chosen privacy option of the group filter form and forwards form and search clicks to
 * a handler. setPrivacySelected registers the LiveData as observed field 0 before storing it.
 * Later changes to its value then reach onFieldChange, set 0x1 and bring another pass.
 * executeBindings turns the current ChooserListable into text with the root view's Context and
 * writes it to the form's TextView. Both click listeners are attached only on a pass carrying 0x4,
 * and each click reads mHandler at that moment, doing nothing while it is null.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.ui.social.filters.GroupFilterActivity;
import com.norlebex.domain.model.ChooserListable;

/**
 * Group filter: the chosen privacy shown in the form, which opens the chooser; search returns it.
 */
public class ActivityGroupFilterBindingImpl extends ActivityGroupFilterBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnSearch and lForm take slots 2 and 3 for the base class; the root (0) and the privacy
        // TextView (1) carry bindings and are absent here.
        sViewsWithIds.put(R.id.btnSearch, 2);
        sViewsWithIds.put(R.id.lForm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityGroupFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGroupFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the privacySelected LiveData at local id 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops pending 0x1 or 0x2 bits without loss, since executeBindings
                // rereads both variables on every pass and tests only 0x4.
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
        if (BR.privacySelected == variableId) {
            // The element type is not checked here; a value that is not a ChooserListable fails
            // with ClassCastException when executeBindings reads it.
            setPrivacySelected((LiveData<ChooserListable>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((GroupFilterActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrivacySelected(@Nullable LiveData<ChooserListable> PrivacySelected) {
        // Replaces any LiveData observed at slot 0, so the old one no longer triggers passes; null
        // just ends observation.
        updateLiveDataRegistration(0, PrivacySelected);
        this.mPrivacySelected = PrivacySelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacySelected);
        super.requestRebind();
    }
    public void setHandler(@Nullable GroupFilterActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is not tested by executeBindings; clicks read mHandler at click time, so a new
            // handler takes effect even before the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other local id, or a change other than _all, returns false
        // and is ignored.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        // Marks the privacy text dirty; returning true makes the base class
                        // schedule the pass that rewrites it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<ChooserListable> privacySelected = mPrivacySelected;
        // Only read here; observation was set up in setPrivacySelected.
        ChooserListable privacySelectedValue = privacySelected != null ? privacySelected.getValue() : null;
        GroupFilterActivity.ClickHandler handler = mHandler;
        // Passed to getString to turn the selection into label text.
        android.content.Context context = getRoot().getContext();

        // Written on every pass; no LiveData or no value yet clears the text.
        this.mboundView1.setText(privacySelectedValue != null ? privacySelectedValue.getString(context) : null);
        // 0x4 comes only from invalidateAll here, so listeners are attached on the first pass and
        // after each invalidateAll, not on privacy or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lForm.setOnClickListener(mCallback1);
            this.btnSearch.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The local copy makes the null check and the call use the same handler.
                GroupFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.typologyClicked();
                }
                break;
            }
            case 2: {
                // Same lookup for the search button.
                GroupFilterActivity.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.search();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacySelected
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
