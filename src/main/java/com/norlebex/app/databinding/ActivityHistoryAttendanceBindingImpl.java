/*
 * Binds a HistoryAttendanceModel held in a MutableLiveData to the attendance history screen: a
 * percentage label, a circular seek bar and four total labels. The setters and the LiveData
 * observer only raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, then writes every bound view from the LiveData's current
 * value. The constructor first resolves the layout's views into an array and keeps the ones it
 * needs, then calls invalidateAll so that the first pass fills every view.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class ActivityHistoryAttendanceBindingImpl extends ActivityHistoryAttendanceBinding {

    /**
     * No included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id take slots 7 to 17; slots 0 to 6 hold the views that carry bound
        // values and are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAggregateTotal, 7);
        sViewsWithIds.put(R.id.llClasses, 8);
        sViewsWithIds.put(R.id.llHours, 9);
        sViewsWithIds.put(R.id.llMissedClasses, 10);
        sViewsWithIds.put(R.id.rvDate, 11);
        sViewsWithIds.put(R.id.rvGroups, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.tvCategory, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvPercentageText, 16);
        sViewsWithIds.put(R.id.tvSubCategory, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 to mboundView6 receive, in that order, the model's total classes, total hours,
     * total missed and total aggregate.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHistoryAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array (slots 0 to 17), matching the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only slot 0 exists, and setAttendanceModel fills
        // it with the LiveData. Each cast relies on the layout placing that view type at that
        // slot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (me.tankery.lib.circularseekbar.CircularSeekBar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was left on each bound view once the view has been located;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvPercentage.setTag(null);
        this.seekArc.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it in, which drops any pending bits; 0x4 lies inside the 0x7
     * mask of executeBindings, so the next pass writes every view. Bits: 0x1 view model, 0x2
     * attendance LiveData, 0x4 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change has not yet reached the views; executeBindings clears all of them
     * at once.
     */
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
        // Only the two literal ids below are accepted; any other id returns false so the caller
        // can tell the variable is not part of this layout, and a value of the wrong type fails in
        // the cast.
        boolean variableSet = true;
        if (161 == variableId) {
            setViewModel((com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceViewModel) variable);
        }
        else if (8 == variableId) {
            setAttendanceModel((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceViewModel viewModel) {
        // The view model is stored before bit 0x1 is raised, so the rebind that follows sees the
        // new value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setAttendanceModel(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.HistoryAttendanceModel> attendanceModel) {
        // Moves the observer in slot 0 from the previous LiveData to this one, so later value
        // changes reach onFieldChange; with null, nothing is observed.
        updateLiveDataRegistration(0, attendanceModel);
        this.mAttendanceModel = attendanceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attendanceModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 is handled. A BR._all notification from the attendance LiveData raises 0x2 and
     * returns true, and that return value is what causes the rebind request; any other field id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The bits are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.HistoryAttendanceModel> attendanceModelLive = mAttendanceModel;
        // A null LiveData and a LiveData without a value both give a null model, which clears the
        // texts and sets the seek bar to 0.
        com.norlebex.domain.model.HistoryAttendanceModel attendanceModel = attendanceModelLive != null ? attendanceModelLive.getValue() : null;
        // Every bit in use falls within 0x7, so any setter call, LiveData change or invalidateAll
        // rewrites all six views together.
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, an int average of 75 shows 75% here, and the next line sets the seek
            // bar's progress to 75.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentage, attendanceModel != null ? attendanceModel.getAttendancesCurrentAvg() + "%" : null);
            this.seekArc.setProgress(attendanceModel != null ? attendanceModel.getAttendancesCurrentAvg() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attendanceModel != null ? attendanceModel.getTotalClasses() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, attendanceModel != null ? attendanceModel.getTotalHours() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attendanceModel != null ? attendanceModel.getTotalMissed() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, attendanceModel != null ? attendanceModel.getTotalAggregate() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
