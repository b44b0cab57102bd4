/*
 * Binds a layout whose root RelativeLayout holds an included progress-bar toolbar layout, a
 * FrameLayout container and a Toolbar. The constructor maps the view tree into a four-slot array,
 * passes the container and toolbar to the base class and registers the included binding as
 * contained, then marks everything dirty. No variables are bound, so a rebind only clears the
 * dirty flag and forwards to the included binding. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to the included binding as well.
 */
package com.midatix.zappbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.midatix.zappbase.R;

public class ActivityBaseToolbarBindingImpl extends ActivityBaseToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included layout, 2 the container and 3 the toolbar. The
        // same count of 4 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0 (the root), and its binding is stored in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"progressbar_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.progressbar_toolbar});
        // These views have ids but no expressions. Fixing them to slots 2 and 3 is what makes the
        // casts in the private constructor line up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContainerBaseToolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final ProgressbarToolbarBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public ActivityBaseToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBaseToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange never receives a
        // change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (ProgressbarToolbarBinding) bindings[1];
        // Registering the included binding as contained lets the base class run it as part of this
        // binding's rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This must run last because invalidateAll calls mboundView0.invalidateAll, and
        // mboundView0 is null until it is assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, since this binding has no variables to track one
                // by one.
                mDirtyFlags = 0x1L;
        }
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
        // Bindings are pending if this binding's flag is set or if the included binding still has
        // work to do.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also handed to the included binding, so its observable data follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Every variable id is accepted, ignored and reported as set.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the included binding runs, so an
            // invalidation made meanwhile is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
