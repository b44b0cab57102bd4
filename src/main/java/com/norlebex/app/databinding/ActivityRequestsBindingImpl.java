/*
 * Binds a screen whose LinearLayout root holds a TabLayout and an included
 * only_recycler_with_empty_text layout, whose own binding is kept as rvRequests. The two variables
 * are only stored here; each executeBindings hands both to the included binding and runs its
 * pending work at once, so the inner layout renders in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to rvRequests as well, which keeps the
 * two bindings in step.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.tabs.TabLayout;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;

/**
 * Friend requests: the received and sent tabs over the included empty-text recycler, which gets text and isEmpty.
 */
public class ActivityRequestsBindingImpl extends ActivityRequestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three view slots: 0 is the root, 1 the included layout and 2 the TabLayout found by id.
        // setIncludes ties the include inside slot 0 to slot 1 and its layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"only_recycler_with_empty_text"},
            new int[] {1},
            new int[] {R.layout.only_recycler_with_empty_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlTabs, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OnlyRecyclerWithEmptyTextBinding) bindings[1]
            , (TabLayout) bindings[2]
            );
        // Registers rvRequests as a child of this binding, which the executeBindingsOn call below
        // relies on.
        setContainedBinding(this.rvRequests);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind starts from 0x4 alone. The included binding is invalidated too, so
                // it redraws alongside this one.
                mDirtyFlags = 0x4L;
        }
        rvRequests.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as pending while the included layout has work left, even when
        // this binding's own flags are zero.
        if (rvRequests.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No updateLiveDataRegistration is made and onFieldChange has no cases, so this binding never
     * reacts to the LiveData's value; it only forwards the object to rvRequests.
     */
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData on the same lifecycle as
        // this screen.
        rvRequests.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        LiveData<Boolean> isEmpty = mIsEmpty;
        String text = mText;
        android.content.Context context = getRoot().getContext();

        // Both values are set on every pass, whichever bit was dirty. executeBindingsOn then runs
        // the included binding's pending work now, instead of waiting for its own scheduled
        // rebind.
        this.rvRequests.setIsEmpty(isEmpty);
        this.rvRequests.setText(text);
        executeBindingsOn(rvRequests);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
