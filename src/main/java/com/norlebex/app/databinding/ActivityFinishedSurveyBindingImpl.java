/*
 * Writes a survey's title into the title TextView of activity_finished_survey. setSurvey stores
 * the survey, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and writes the title, or null when no survey is set. The layout
 * observes no fields, so onFieldChange never causes a rebind.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * Shows the survey title.
 */
public class ActivityFinishedSurveyBindingImpl extends ActivityFinishedSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings fills, for views that have ids but no
        // expressions; for example, llQuestions lands in slot 3 and is passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.llQuestions, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFinishedSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in all: 0 root ScrollView, 1 llContent, 2 the title TextView (which has no entry
        // in sViewsWithIds), 3 llQuestions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFinishedSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the title is written (as null) even if setSurvey is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 stands for the whole layout, and executeBindings
                // rewrites the title whatever bit is set.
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
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a value of another type fails at the cast.
        if (BR.survey == variableId) {
            setSurvey((com.norlebex.domain.model.SurveyDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel Survey) {
        this.mSurvey = Survey;
        synchronized(this) {
            // Set under the same lock executeBindings holds while it takes and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.survey);
        // Only requests the pass; the TextView changes when pending bindings run, not when this
        // returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setSurvey arriving during the pass sets a fresh
            // bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.SurveyDetailModel survey = mSurvey;
        // Runs on every pass regardless of flags; a null survey gives null text and empties the
        // view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, survey != null ? survey.getTitle() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): survey
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
