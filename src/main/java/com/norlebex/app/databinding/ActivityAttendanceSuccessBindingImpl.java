/*
 * Shows an attendance record's subject and formatted date, and wires two views to a handler: one
 * calls seeHistory() and the other close(). Both the record and the handler are plain fields that
 * are not observed, so any change must come through their setters. Those setters mark a dirty bit
 * and request a rebind. When any bit is set, a single pass rewrites both texts and both listeners
 * together.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityAttendanceSuccessBindingImpl extends ActivityAttendanceSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSuccess, 5);
        sViewsWithIds.put(R.id.tvSubtitle, 6);
        // The root and indexes 1 to 4 carry binding tags. Only the animation and the two title
        // texts have ids.
        sViewsWithIds.put(R.id.tvTitle, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAttendanceSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, four tagged views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, since no LiveData is registered here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubjectName.setTag(null);
        this.tvDateAttendance.setTag(null);
        this.tvSeeHistory.setTag(null);
        this.imageView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; 0x1 and 0x2 belong to attendance and handler.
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
        // 7 and 57 are the only ids accepted; every other id returns false.
        if (7 == variableId) {
            setAttendance((com.norlebex.domain.model.AttendanceModel) variable);
        }
        else if (57 == variableId) {
            setHandler((com.norlebex.app.ui.attendance.AttendanceSuccessActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttendance(@Nullable com.norlebex.domain.model.AttendanceModel attendance) {
        // Only the reference is stored. Edits inside the same model object reach the views only
        // after this setter is called again.
        this.mAttendance = attendance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attendance);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.norlebex.app.ui.attendance.AttendanceSuccessActivity.Handler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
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
        com.norlebex.domain.model.AttendanceModel attendance = mAttendance;
        com.norlebex.app.ui.attendance.AttendanceSuccessActivity.Handler handler = mHandler;
        // 0x7 covers all three bits, so any setter or invalidation rewrites everything below. For
        // example, setHandler alone still re-sets both texts.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null attendance gives null for both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectName, attendance != null ? attendance.getSubject() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateAttendance, attendance != null ? attendance.getFormattedDate() : null);
            // A null handler clears both listeners. Otherwise each lambda keeps the handler read
            // at the start of this pass.
            this.tvSeeHistory.setOnClickListener(handler != null ? (android.view.View.OnClickListener) x -> handler.seeHistory() : null);
            this.imageView2.setOnClickListener(handler != null ? (android.view.View.OnClickListener) x -> handler.close() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
