/*
 * Binds one choice question: its title goes into a text view and its options are filled into a
 * RecyclerView by createOptionList, which receives the RecyclerView, the survey, the question and
 * the answer LiveData. The answer LiveData is observed in local slot 0, so a new answer value
 * triggers onFieldChange and a rebind, and every pass calls createOptionList again while all three
 * inputs are present. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * clears the bits and does all its work whichever bit was set.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The options list is built by createOptionList from survey, item and answer.
 */
public class ItemSurveyQuestionMultichoiceBindingImpl extends ItemSurveyQuestionMultichoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemSurveyQuestionMultichoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root layout at index 0, the title at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSurveyQuestionMultichoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the slot 0 setAnswer registers the answer LiveData in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, also raised by onFieldChange when the answer
                // changes.
                mDirtyFlags = 0x8L;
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
        // Accepts item, answer and survey; an unknown id returns false and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.norlebex.domain.model.SurveyQuestionModel) variable);
        }
        else if (BR.answer == variableId) {
            setAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.survey == variableId) {
            setSurvey((com.norlebex.domain.model.SurveyDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.SurveyQuestionModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAnswer(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Answer) {
        // Moves the observer to the new LiveData before storing it, so a change on a replaced
        // holder no longer rebinds this block; null stops observing.
        updateLiveDataRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }
    public void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel Survey) {
        this.mSurvey = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.survey);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // Raising the full-refresh bit here makes the next pass run createOptionList again
                // with the same holder, now carrying the new answer.
                mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.SurveyQuestionModel item = mItem;
        java.lang.String answerValue = mAnswer != null ? mAnswer.getValue() : null;
        com.norlebex.domain.model.SurveyDetailModel survey = mSurvey;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        // The layout manager is created once from the root's context; later passes find it set and
        // leave it, and a manager set elsewhere beforehand is kept too.
        if (this.mboundView2.getLayoutManager() == null) {
            this.mboundView2.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext()));
        }
        // All three inputs must be present; if any is null, the answer LiveData included, the
        // RecyclerView is not touched beyond its layout manager and keeps whatever an earlier pass
        // put in it.
        if (survey != null && item != null && mAnswer != null) {
            com.norlebex.app.ui.profile.widgets.surveys.answer.SurveysExtKt.createOptionList(this.mboundView2, survey, item, mAnswer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): answer
        flag 2 (0x4L): survey
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
