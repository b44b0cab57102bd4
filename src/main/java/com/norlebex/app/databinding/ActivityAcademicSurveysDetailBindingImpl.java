/*
 * Holds three survey LiveData and a handler, and writes the course survey's title into the first
 * tagged text view. Each LiveData sits in its own observed slot (0, 1 and 2). A new value in any
 * of them sets the full-rebind bit through onFieldChange. Setters store the value, mark their own
 * dirty bit and request a rebind; executeBindings then reads the current values in one pass. The
 * list view is only handed to the superclass constructor.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The course and professor surveys are listed in rvSurveys; the title names the course survey.
 */
public class ActivityAcademicSurveysDetailBindingImpl extends ActivityAcademicSurveysDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id. The root at index 0 and the title view at index 1 are located
        // by their binding tags.
        sViewsWithIds.put(R.id.rvSurveys, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAcademicSurveysDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title view and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAcademicSurveysDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, one for each survey LiveData slot that
        // the setters register.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both tags are cleared once mapBindings has used them to find these views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit. It replaces the individual variable bits, since
                // a full pass covers all of them.
                mDirtyFlags = 0x10L;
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
        if (BR.courseSurvey == variableId) {
            setCourseSurvey((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel>) variable);
        }
        else if (BR.profesorSurvey == variableId) {
            setProfesorSurvey((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel>) variable);
        }
        else if (BR.profesorSurvey2 == variableId) {
            setProfesorSurvey2((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity.ClickHandler) variable);
        }
        else {
            // false signals an id this layout does not declare, such as one belonging to another
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseSurvey(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel> CourseSurvey) {
        // Slot 0 is observed, so later setValue calls on this LiveData reach onFieldChange.
        updateLiveDataRegistration(0, CourseSurvey);
        this.mCourseSurvey = CourseSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseSurvey);
        super.requestRebind();
    }
    public void setProfesorSurvey(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel> ProfesorSurvey) {
        // Slot 1. Each LiveData needs a slot index distinct from the other two so that each keeps
        // its own observer.
        updateLiveDataRegistration(1, ProfesorSurvey);
        this.mProfesorSurvey = ProfesorSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profesorSurvey);
        super.requestRebind();
    }
    public void setProfesorSurvey2(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel> ProfesorSurvey2) {
        // Slot 2, the last of the three observable local fields.
        updateLiveDataRegistration(2, ProfesorSurvey2);
        this.mProfesorSurvey2 = ProfesorSurvey2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profesorSurvey2);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity.ClickHandler Handler) {
        // Plain field, not observed; only dirty bit 0x8 is set.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets the full-rebind bit whichever of the three slots changed, because
                // localFieldId is not used to narrow it.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock, so a notification during the
            // pass schedules another one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.SurveyDetailModel courseSurveyValue = mCourseSurvey != null ? mCourseSurvey.getValue() : null;
        com.norlebex.domain.model.SurveyDetailModel profesorSurveyValue = mProfesorSurvey != null ? mProfesorSurvey.getValue() : null;
        com.norlebex.domain.model.SurveyDetailModel profesorSurvey2Value = mProfesorSurvey2 != null ? mProfesorSurvey2.getValue() : null;
        com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity.ClickHandler handler = mHandler;
        // Runs on every pass. A course survey titled X shows X, while no LiveData or no value
        // passes null. TextViewBindingAdapter.setText skips the write when the text is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseSurveyValue != null ? courseSurveyValue.getTitle() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseSurvey
        flag 1 (0x2L): profesorSurvey
        flag 2 (0x4L): profesorSurvey2
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
