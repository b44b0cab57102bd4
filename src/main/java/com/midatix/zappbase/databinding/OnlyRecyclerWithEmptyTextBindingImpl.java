/*
 * Concrete binding for only_recycler_with_empty_text that forwards its two variables to the
 * included empty-text binding instead of setting views itself. Setters record a dirty bit and
 * schedule a rebind; executeBindings copies the changed values onto the included binding and then
 * runs that binding's pass straight away. The included binding also takes part in invalidateAll,
 * hasPendingBindings and setLifecycleOwner, so parent and child stay in step. mDirtyFlags is
 * guarded by this object's lock, and the variable fields are read once into locals per pass.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.zappbase.BR;
import com.midatix.zappbase.R;

/**
 * The include passes bind:text="@{text}" and bind:isEmpty="@{isEmpty}" to layout_empty_text. The
 * LiveData itself is handed on, so only the included binding observes it.
 */
public class OnlyRecyclerWithEmptyTextBindingImpl extends OnlyRecyclerWithEmptyTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside view 0, is tagged "layout_empty_text" and is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_empty_text"},
            new int[] {1},
            new int[] {R.layout.layout_empty_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    @Nullable
    private final LayoutEmptyTextBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;

    public OnlyRecyclerWithEmptyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root FrameLayout, 1 the included binding, 2 the
        // RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnlyRecyclerWithEmptyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: isEmpty is not read here, only handed on.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LayoutEmptyTextBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces both forwarding branches in executeBindings, since each mask
                // includes it: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        // The included binding is refreshed too, so a full invalidate reaches its views even if no
        // variable changed.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else {
            // Unknown ids return false, letting a caller tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are told before the rebind is scheduled; the views update only on the
        // later pass.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setIsEmpty(@Nullable LiveData<Boolean> IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on because the included binding is the one that observes isEmpty; without an
        // owner there, the LiveData is not observed.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // text
        String text = mText;
        // isEmpty
        LiveData<Boolean> isEmpty = mIsEmpty;

        // Example: after setIsEmpty only bit 0x1 is set, so this branch runs and the text branch
        // below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView0.setIsEmpty(isEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setText(text);
        }
        // Runs the included binding's pending pass now, within this pass rather than on a
        // separately scheduled one.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
