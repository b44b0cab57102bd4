/*
 * Wires the door access screen. It finds seven views in the inflated tree and turns the single
 * handler variable into click listeners for the back image and the open button. setHandler and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears the
 * bits and, when either bit is set, rebuilds both listeners from the current handler. No fields
 * are observed, so only these calls start a pass.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityControlAccessBindingImpl extends ActivityControlAccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two containers, the animation and the list are found by id; the root and the two
        // images are found by binding tags instead.
        sViewsWithIds.put(R.id.clAccessScreen, 3);
        sViewsWithIds.put(R.id.clEmptyLayout, 4);
        sViewsWithIds.put(R.id.lottieAnimationOpen, 5);
        sViewsWithIds.put(R.id.rvDoors, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityControlAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 the back image, 2 the open button, 3 to 6 the views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityControlAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing the binding tags on tagged views frees each tag for other use once mapping is
        // done.
        this.ivOpen.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; handler changes use 0x1.
                mDirtyFlags = 0x2L;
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
        // Any other id is rejected with false.
        if (57 == variableId) {
            setHandler((com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Marks only the handler bit; the listeners are replaced on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no field was registered for observation.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a concurrent setHandler set its bit for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.norlebex.app.ui.controlaccess.ControlAccessActivity.Handler handler = mHandler;
        // 0x3 covers both the handler bit and the refresh bit, so either one rebuilds the
        // listeners. Example: after setHandler the flags are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // The lambdas capture the handler read at the top of this pass; a null handler removes
            // both listeners.
            this.mboundView1.setOnClickListener(handler != null ? (android.view.View.OnClickListener) x -> handler.back() : null);
            this.ivOpen.setOnClickListener(handler != null ? (android.view.View.OnClickListener) x -> handler.openDoor() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
