/*
 * Concrete binding for a FrameLayout that contains an included progressbar layout. The included
 * layout gets its own ProgressbarBinding, held as a contained binding. Invalidation, the
 * pending-bindings check, the lifecycle owner and each rebind pass are all forwarded from this
 * binding to the child. This binding binds nothing itself, so its own rebind pass only clears its
 * flags and then runs the child's bindings.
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

import com.midatix.zappbase.R;

public class FrameProgressbarBindingImpl extends FrameProgressbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 for the root FrameLayout and index 1 for the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Under the root at index 0, the include tagged "progressbar" is inflated from
        // R.layout.progressbar, and its binding is placed at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"progressbar"},
            new int[] {1},
            new int[] {R.layout.progressbar});
        sViewsWithIds = null;
    }
    // included progress bar layout
    @Nullable
    private final ProgressbarBinding mboundView01;

    /**
     * Bit 0x1 marks a full refresh of this binding; the child keeps its own flags.
     */
    private long mDirtyFlags = -1L;

    public FrameProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two entries: the FrameLayout and the included ProgressbarBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.frmProgress.setTag(null);
        // Slot 1 holds a binding object, not a view, because the include has its own binding
        // class.
        this.mboundView01 = (ProgressbarBinding) bindings[1];
        // Registers the child with this binding, so the child's rebinds are scheduled through this
        // binding's pass.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the parent also invalidates the child, so a full refresh reaches the
        // included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if the child has any, even when its own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding can observe LiveData with the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings in this same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(mboundView01);
    }
}
