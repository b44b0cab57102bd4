/*
 * Concrete binding for activity_base that holds an included progress bar binding and the container
 * frame, and has no variables of its own. The constructor maps the view tree into three slots,
 * then wires the included binding and marks everything dirty. Dirty state is a single flag guarded
 * by this object's lock, which invalidateAll sets and executeBindings clears. Invalidation,
 * pending-binding checks, lifecycle owner and execution are all forwarded to the included binding
 * so it stays in step with this one.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.midatix.zappbase.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three view slots: 0 is the root RelativeLayout, 1 is the included frame_progressbar, and
        // 2 is the container frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"frame_progressbar"},
                new int[]{1},
                new int[]{R.layout.frame_progressbar});
        sViewsWithIds = new SparseIntArray();
        // Maps the container's view id to slot 2 so mapBindings can find it.
        sViewsWithIds.put(R.id.flContainerBase, 2);
    }

    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    private final FrameProgressbarBinding mboundView0;
    /**
     * Non-zero means a rebind is pending; the value 1 comes from invalidateAll.
     */
    private long mDirtyFlags;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings walks the root view and returns the array indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ActivityBaseBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout observes no data.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]);
        mDirtyFlags = -1L;
        mboundView0 = (FrameProgressbarBinding) bindings[1];
        // Registers the include so it is rebound when this binding executes.
        setContainedBinding(mboundView0);
        mboundView01 = (RelativeLayout) bindings[0];
        mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; it also runs for the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags against concurrent updates from executeBindings.
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone still counts as pending.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so any LiveData in the include is observed with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag before rebinding; the include does the actual view updates.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }

}
