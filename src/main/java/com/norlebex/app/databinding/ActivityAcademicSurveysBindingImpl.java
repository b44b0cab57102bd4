/*
 * Enables a start view only while a course LiveData holds a non-null value, and sends that view's
 * click to a handler. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then reads the latest values in one pass. The course LiveData is observed in
 * local slot 0, so a value posted later sets the full-rebind bit through onFieldChange. The click
 * listener is attached once and looks up the handler only when a click happens.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The start button is enabled once a course is picked in academic, and calls handler.onStart().
 */
public class ActivityAcademicSurveysBindingImpl extends ActivityAcademicSurveysBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids are found by id and stored at these indexes of the bindings array. The
        // root at index 0 and the view at index 3 have no entry, so they are found by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rvSurveys, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAcademicSurveysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root, 1 and 2 come from the id table, and 3 is the tagged
        // start view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAcademicSurveysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single LiveData registered
        // in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-rebind bit 0x4, so the next pass also
                // attaches the click listener.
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
        if (BR.academic == variableId) {
            setAcademic((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.AcademicCourseModel>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity.ClickHandler) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAcademic(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.AcademicCourseModel> Academic) {
        // Registering slot 0 swaps which LiveData is observed, so later value changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, Academic);
        this.mAcademic = Academic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.academic);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity.ClickHandler Handler) {
        // The handler is not observed; only the field and dirty bit 0x2 change.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // A notification covering all fields sets the full-rebind bit. Any other field id
                // is ignored and returns false.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.AcademicCourseModel academicValue = mAcademic != null ? mAcademic.getValue() : null;
        com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysActivity.ClickHandler handler = mHandler;
        // Runs on every pass, whichever bits were set. For example, an unset LiveData or one
        // holding null disables the start view, while any course enables it.
        this.tvStart.setEnabled(academicValue != null);
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when the full-rebind bit is set, which invalidateAll sets at construction.
            // Handler changes don't need it, because the callback reads mHandler at click time.
            this.tvStart.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // While no handler is set, the click is dropped.
                if (mHandler != null) {
                    mHandler.onStart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): academic
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
