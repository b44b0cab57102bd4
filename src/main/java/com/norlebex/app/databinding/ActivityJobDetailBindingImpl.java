/*
 * Writes a JobModel, taken from a MutableLiveData, into the detail layout's texts, selection state
 * and visibilities. The setters and the LiveData observer raise bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock and rewrites all views from the current
 * job, but attaches the five click listeners only on passes that carry 0x4. Each listener carries
 * a source id, and _internalCallbackOnClick reads mHandler and mJob when the click happens, so a
 * click acts on the newest variables even before a rebind.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * Shows job; the links, mail, favourite and inscription buttons call handler, and the inscription button shows only when handler.inscriptionVisibility(job) allows it.
 */
public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llContent, rvAreas and rvSpecialty are reached by id into slots 1, 7 and 8; the
        // remaining slots hold views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.rvAreas, 7);
        sViewsWithIds.put(R.id.rvSpecialty, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView2 to mboundView6 show the title, company name, location, contract text and
     * content.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView9 to mboundView12 are the favourite, subscription link, mail and inscription
     * views, wired to callbacks 2 to 5; mboundView3 takes callback 1.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityJobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 array slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityJobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, which setJob fills with the job LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 5 are the values _internalCallbackOnClick switches on. Each listener
        // object is built once here and reused on every pass that attaches listeners.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        // Sets 0x4 so that the first pass both fills the views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone; that is enough because the texts are rewritten on every pass
                // and only the listener wiring checks a bit.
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
        // Any variable id other than BR.job or BR.handler returns false; an object of the wrong
        // type fails in the cast.
        if (BR.job == variableId) {
            setJob((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.JobModel>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJob(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.JobModel> Job) {
        // Observing the new LiveData means a later value posted to it raises onFieldChange.
        // LiveData updates are delivered only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, Job);
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler Handler) {
        // The handler is not observed: replacing it rebinds the views, but a change inside the
        // same handler object shows only on a later rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            // Raising 0x4 rather than 0x1 also reattaches the same five listener objects, which
            // leaves click behaviour unchanged.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        com.norlebex.domain.model.JobModel jobValue = mJob != null ? mJob.getValue() : null;
        com.norlebex.app.ui.jobsbank.detail.JobDetailActivity.ClickHandler handler = mHandler;
        // An empty LiveData, or none at all, gives a null j. That clears the texts, deselects the
        // favourite and hides the three optional views.
        com.norlebex.domain.model.JobModel j = jobValue;
        // The texts are written on every pass without checking dirtyFlags, so a handler change
        // alone also rewrites them.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, j != null ? j.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, j != null ? j.getCompany().getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, j != null ? j.getLocation() : null);
        // The contract value is turned into text using the root view's context.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, j != null ? j.getContract().getString(getRoot().getContext()) : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, j != null ? j.getContent() : null);
        // Selected only when a job exists and getSavedByMe returns true.
        this.mboundView9.setSelected(j != null && j.getSavedByMe());
        // Example: a job with a subscription link but no email shows mboundView10 and hides
        // mboundView11. With no job both are GONE, so neither takes any space.
        this.mboundView10.setVisibility(j != null && j.getSubscriptionLink() != null ? android.view.View.VISIBLE : android.view.View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, j != null ? j.getSubscriptionEmail() : null);
        this.mboundView11.setVisibility(j != null && j.getSubscriptionEmail() != null ? android.view.View.VISIBLE : android.view.View.GONE);
        // The inscription view needs a job, a handler and a true result from
        // handler.inscriptionVisibility(job). If that method's answer changes later, the view
        // follows only on the next rebind.
        this.mboundView12.setVisibility(j != null && handler != null && handler.inscriptionVisibility(j) ? android.view.View.VISIBLE : android.view.View.GONE);
        // Listeners are attached only on 0x4 passes, which follow construction and LiveData
        // changes but not setJob or setHandler alone. Nothing removes them, so once attached they
        // stay.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
            this.mboundView10.setOnClickListener(mCallback3);
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView12.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case checks for nulls at click time, so a click before a handler or job is set does
        // nothing. Cases 1, 3 and 4 pass values read from the current job; cases 2 and 5 need only
        // the handler.
        switch(sourceId) {
            case 1: {
                if (mHandler != null && mJob != null && mJob.getValue() != null) {
                    // The job is read again here rather than taken from the last bound value, so
                    // the URL comes from the job the LiveData holds now.
                    mHandler.onCompanyLinkClick(mJob.getValue().getCompany().getUrl());
                }
                break;
            }
            case 2: {
                if (mHandler != null) {
                    mHandler.onFavoriteClick();
                }
                break;
            }
            case 3: {
                if (mHandler != null && mJob != null && mJob.getValue() != null) {
                    mHandler.onSubscriptionLinkClick(mJob.getValue().getSubscriptionLink());
                }
                break;
            }
            case 4: {
                if (mHandler != null && mJob != null && mJob.getValue() != null) {
                    mHandler.onMailtoSubscription(mJob.getValue().getSubscriptionEmail());
                }
                break;
            }
            case 5: {
                if (mHandler != null) {
                    mHandler.inscribeJob();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
