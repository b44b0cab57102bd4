/*
 * Keeps the job filter form in step with its variables. Each of the three chooser texts shows the
 * current selection or a placeholder string, the location field is two-way bound to a
 * MutableLiveData, and four taps go to the handler. Setters register their LiveData in slots 0 to
 * 3, set one dirty bit each and request a rebind. executeBindings swaps out the bits under the
 * object lock and rewrites every text. The 0x20 bit, set by invalidateAll and by any observed
 * LiveData change, attaches the click listeners and the location text watcher.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * Each chooser shows its selection and opens its popup through handler; location is two-way bound.
 */
public class ActivityJobsFilterBindingImpl extends ActivityJobsFilterBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so mapBindings has no id table to consult when it fills the
        // slots.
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
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityJobsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots hold the root layout, the three chooser texts, the location field and the
        // search button, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityJobsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 LiveData slots: area in 0, specialty in 1, contract type in 2 and location
        // in 3, the indexes the setters register.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // This tags the root with this binding instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        // This replaces the all-ones initial value of mDirtyFlags with 0x20, so the first pass
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because every pass rewrites all texts
                // and only the listener bit changes what executeBindings does.
                mDirtyFlags = 0x20L;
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
        if (BR.tagAreaSelected == variableId) {
            setTagAreaSelected((androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel>) variable);
        }
        else if (BR.tagSpecialtySelected == variableId) {
            setTagSpecialtySelected((androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel>) variable);
        }
        else if (BR.contractTypeSelected == variableId) {
            setContractTypeSelected((androidx.lifecycle.LiveData<com.norlebex.domain.model.JobContractTypeModel>) variable);
        }
        else if (BR.location == variableId) {
            setLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagAreaSelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> TagAreaSelected) {
        // Registering moves the slot 0 observer onto the new LiveData. With null, the area chooser
        // falls back to its placeholder on the next pass.
        updateLiveDataRegistration(0, TagAreaSelected);
        this.mTagAreaSelected = TagAreaSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tagAreaSelected);
        super.requestRebind();
    }
    public void setTagSpecialtySelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.TagModel> TagSpecialtySelected) {
        updateLiveDataRegistration(1, TagSpecialtySelected);
        this.mTagSpecialtySelected = TagSpecialtySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tagSpecialtySelected);
        super.requestRebind();
    }
    public void setContractTypeSelected(@Nullable androidx.lifecycle.LiveData<com.norlebex.domain.model.JobContractTypeModel> ContractTypeSelected) {
        updateLiveDataRegistration(2, ContractTypeSelected);
        this.mContractTypeSelected = ContractTypeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contractTypeSelected);
        super.requestRebind();
    }
    public void setLocation(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Location) {
        // Location is observed like the selections, so text set from code reaches the field, while
        // the watcher carries typed text the other way.
        updateLiveDataRegistration(3, Location);
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler Handler) {
        // The handler is a plain field with no observer, and each tap reads mHandler at the moment
        // it fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // Any observed LiveData change sets the listener bit. The next pass then
                // re-attaches the listeners as well as refreshing the four texts.
                mDirtyFlags |= 0x20L;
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
        com.norlebex.domain.model.TagModel tagAreaSelectedValue = mTagAreaSelected != null ? mTagAreaSelected.getValue() : null;
        com.norlebex.domain.model.TagModel tagSpecialtySelectedValue = mTagSpecialtySelected != null ? mTagSpecialtySelected.getValue() : null;
        com.norlebex.domain.model.JobContractTypeModel contractTypeSelectedValue = mContractTypeSelected != null ? mContractTypeSelected.getValue() : null;
        java.lang.String locationValue = mLocation != null ? mLocation.getValue() : null;
        com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity.ClickHandler handler = mHandler;
        // The root's context resolves the placeholder strings and the contract type's own text.
        android.content.Context ctx = getRoot().getContext();
        // For example, with no contract type chosen the value is null and the chooser shows the
        // contract_type string; once one is chosen it shows
        // contractTypeSelectedValue.getString(ctx).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contractTypeSelectedValue != null ? contractTypeSelectedValue.getString(ctx) : ctx.getString(R.string.contract_type));
        // The area and specialty choosers follow the same pattern: a null tag shows the field
        // label and a set tag shows its getTitle().
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tagAreaSelectedValue != null ? tagAreaSelectedValue.getTitle() : ctx.getString(R.string.job_offer_tag_area_field));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tagSpecialtySelectedValue != null ? tagSpecialtySelectedValue.getTitle() : ctx.getString(R.string.job_offer_tag_specialty_field));
        // setText skips text that is unchanged, so text the watcher just stored in location is not
        // written back into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationValue);
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            // The fourth callback is attached to the search button in slot 5.
            this.mboundView5.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLocationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into location
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            androidx.lifecycle.MutableLiveData<java.lang.String> location = mLocation;
            if (location != null) {
                location.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the constructor: 1 is the contract type, 2 the area, 3 the specialty and 4
        // the search. A null handler makes every tap a no-op, and an id outside 1 to 4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (mHandler != null) {
                    mHandler.contractTypeClicked();
                }
                break;
            }
            case 2: {
                if (mHandler != null) {
                    mHandler.tagAreaClicked();
                }
                break;
            }
            case 3: {
                if (mHandler != null) {
                    mHandler.tagSpecialtyClicked();
                }
                break;
            }
            case 4: {
                if (mHandler != null) {
                    mHandler.search();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagAreaSelected
        flag 1 (0x2L): tagSpecialtySelected
        flag 2 (0x4L): contractTypeSelected
        flag 3 (0x8L): location
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
