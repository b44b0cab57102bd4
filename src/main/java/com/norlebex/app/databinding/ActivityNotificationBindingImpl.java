/*
 * Implements the notification binding by forwarding its text and isEmpty values into the included
 * list layout's binding rather than to any view of its own. Each setter stores the value, sets a
 * bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings then clears
 * the flags, pushes both values down and runs the included binding in the same pass. Invalidation,
 * the pending-bindings check and the lifecycle owner are all passed through to the included
 * binding as well, so the two stay in step.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.google.android.material.tabs.TabLayout;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * text and isEmpty are handed on to the included list.
 */
public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: 0 is the root LinearLayout, 1 is the included list binding placed
        // under slot 0, and 2 is the tab layout found by its id.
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

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OnlyRecyclerWithEmptyTextBinding) bindings[1]
            , (TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so it is rebound and cleaned up together with
        // this one.
        setContainedBinding(this.rvNotifications);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the bit with no variable behind it set, which marks a full rebind;
                // the included binding is invalidated too because it receives the values.
                mDirtyFlags = 0x4L;
        }
        rvNotifications.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (rvNotifications.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe the isEmpty LiveData it receives.
        rvNotifications.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no LiveData is registered here, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs meanwhile sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        this.rvNotifications.setText(mText);
        this.rvNotifications.setIsEmpty(mIsEmpty);
        // Runs the included binding's pending work now, in this pass, instead of waiting for its
        // own scheduled rebind.
        executeBindingsOn(rvNotifications);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
