/*
 * Shows a countdown value as text and wires the add-seconds button to the view model. setCountDown
 * observes its LiveData in slot 0. A change there or any setter call marks a dirty bit.
 * executeBindings then rewrites both views in one pass whenever any of the three low bits is set.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class FragmentCountDownTrackerBindingImpl extends FragmentCountDownTrackerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups or includes are needed; mapBindings fills the three slots from the layout
        // on its own.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCountDownTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCountDownTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, and only setCountDown uses it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.btnAddSeconds.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x7 test in executeBindings, so the first pass writes
                // both views.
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
        // The numeric ids pick the setter: 161 for the view model and 32 for the countdown; any
        // other id returns false. The raw LiveData cast accepts any LiveData, so its values must
        // be Long or the read in executeBindings throws.
        if (161 == variableId) {
            setViewModel((com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel) variable);
        }
        else if (32 == variableId) {
            setCountDown((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel viewModel) {
        // The view model is not observed. Changing it only swaps the button listener on the next
        // pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setCountDown(@Nullable androidx.lifecycle.LiveData<java.lang.Long> countDown) {
        // Registering first means a value posted later reaches onFieldChange case 0.
        updateLiveDataRegistration(0, countDown);
        this.mCountDown = countDown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A whole-object change marks the countdown bit 0x2, and any other
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
            // The bits are taken and cleared under the lock, so updates during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Long> countDownLive = mCountDown;
        // A missing LiveData and an unset value both give null, which clears the text.
        java.lang.Long countDown = countDownLive != null ? countDownLive.getValue() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a value of 90 is shown as "90"; there is no time formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, countDown != null ? String.valueOf(countDown) : null);
            // A new lambda is made on each pass, capturing the view model read above. With no view
            // model, the button gets no listener.
            this.btnAddSeconds.setOnClickListener(viewModel != null ? (android.view.View.OnClickListener) x -> viewModel.addSeconds() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
