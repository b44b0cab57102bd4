/*
 * Binds a chats layout of three mapped views to one LiveData<Boolean> and sets two of those views
 * from it. setIsEmpty registers the LiveData in observer slot 0 and marks flag 0x1. A later value
 * change comes back through onFieldChange to onChangeIsEmpty, which marks the same flag.
 * executeBindings snapshots and clears the flags under the lock. When the variable flag or the
 * invalidate-all flag is set, it passes the unboxed value to the empty-state frame and its
 * negation to the list.
 */
package com.midatix.zappchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.midatix.zappchat.BR;

/**
 * Data-binding class for the chats fragment. It shows either the empty-state frame or the
 * chat list, driven by one LiveData<Boolean> variable.
 */
public class FragmentChatsBindingImpl extends FragmentChatsBinding {

    /**
     * Both tables are null: no included layouts and no views found by id alone, so mapBindings
     * finds every view from its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flags: 0x1 isEmpty, 0x2 invalidate all

    private long mDirtyFlags = -1L;

    /**
     * The 3 is the length of the array mapBindings fills: index 0 is the root RelativeLayout, 1
     * the RecyclerView and 2 the FrameLayout.
     */
    public FragmentChatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentChatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked, matching the single slot 0 used for
        // isEmpty; flChatsEmpty and rvChats are declared in the superclass that receives these two
        // views.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clearing a tag removes the binding marker mapBindings used to find that view.
        this.flChatsEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChats.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with only 0x2 and requests a rebind, so a first pass
        // runs before any variable is set; with no LiveData the frame then receives false and the
        // list true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the invalidate-all bit included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the isEmpty id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.isEmpty == variableId) {
            setIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty) {
        // Registering before writing the field swaps which LiveData slot 0 observes, so later
        // value changes of the new LiveData reach onFieldChange.
        updateLiveDataRegistration(0, (LiveData<Boolean>) IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty, int fieldId) {
        // Only a change reported as BR._all sets the flag and returns true; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty = mIsEmpty;
        java.lang.Boolean androidxLifecycleLiveDataGetValue = null;
        boolean IsEmptyInvokeSystemImplCmp = false;
        boolean androidDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValue = false;

        // 0x3 covers both a new or changed isEmpty (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a LiveData holding true gives frame true and list false, so the two views
            // always receive opposite booleans.
            if (IsEmpty != null) {
                // read isEmpty.getValue()
                androidxLifecycleLiveDataGetValue = IsEmpty.getValue();
            }


            // read ViewDataBinding.safeUnbox(isEmpty.getValue())
            androidDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValue = ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValue);
            // read !ViewDataBinding.safeUnbox(isEmpty.getValue())
            IsEmptyInvokeSystemImplCmp = !androidDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The frame receives the unboxed value (null gives false); the list the inverse.
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.flChatsEmpty, androidDatabindingViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValue);
            com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rvChats, IsEmptyInvokeSystemImplCmp);
        }
    }
}
