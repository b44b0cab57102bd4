/*
 * Binds one option of a choice question: a letter from the item and position, the item's title and
 * its answer-percent text, with the root LinearLayout selected and tinted when the item matches
 * the current answer. The answer arrives as a MutableLiveData registered in local field slot 0, so
 * a new value reaches onFieldChange and schedules a rebind without any setter being called. Each
 * setter stores its value, sets its own dirty bit and requests a rebind; executeBindings clears
 * the bits and rewrites every view from the current values on each pass, whichever bits were set.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The option picked in answer is shown selected; the percentage shows when answeredByMe.
 */
public class ItemSurveyQuestionChoiceBindingImpl extends ItemSurveyQuestionChoiceBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSurveyQuestionChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root layout at index 0 and the letter, title and percent text
        // views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSurveyQuestionChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the slot 0 that setAnswer registers the answer LiveData in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, the same one onFieldChange raises when the answer
                // changes.
                mDirtyFlags = 0x20L;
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
        // Five ids are accepted; a value of the wrong type for its id throws ClassCastException at
        // the cast, and an unknown id returns false with nothing changed.
        if (BR.item == variableId) {
            setItem((com.norlebex.domain.model.SurveyAnswerModel) variable);
        }
        else if (BR.answer == variableId) {
            setAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.survey == variableId) {
            setSurvey((com.norlebex.domain.model.SurveyDetailModel) variable);
        }
        else if (BR.answeredByMe == variableId) {
            setAnsweredByMe((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.norlebex.domain.model.SurveyAnswerModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAnswer(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Answer) {
        // Registering before storing moves the observer from any previous LiveData to the new one,
        // so only the current holder triggers rebinds; passing null stops the observation.
        updateLiveDataRegistration(0, Answer);
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setSurvey(@Nullable com.norlebex.domain.model.SurveyDetailModel Survey) {
        this.mSurvey = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.survey);
        super.requestRebind();
    }
    public void setAnsweredByMe(@Nullable java.lang.Boolean AnsweredByMe) {
        this.mAnsweredByMe = AnsweredByMe;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.answeredByMe);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            // Returning true tells the binding the change needs a rebind; any other field id
            // returns false and schedules nothing.
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        com.norlebex.domain.model.SurveyAnswerModel item = mItem;
        // The value is read when the pass runs, so a rebind after the LiveData changes sees the
        // new answer; a null LiveData and a null value both pass null to isResponse.
        java.lang.String answerValue = mAnswer != null ? mAnswer.getValue() : null;
        java.lang.Integer position = mPosition;
        com.norlebex.domain.model.SurveyDetailModel survey = mSurvey;
        java.lang.Boolean answeredByMe = mAnsweredByMe;
        // With position 2, for example, the letter comes from item.getAnswerLetter(2); if item or
        // position is null the text is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null && position != null ? item.getAnswerLetter(position) : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getTitle() : null);
        // Selection and background use the same test: a matching item is selected on colorPrimary,
        // anything else, a null item included, is unselected on a transparent background.
        this.mboundView0.setSelected(item != null && item.isResponse(answerValue));
        this.mboundView0.setBackgroundResource(item != null && item.isResponse(answerValue) ? R.color.colorPrimary : android.R.color.transparent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getAnswerPercentText() : null);
        // Boolean.TRUE.equals treats null like false, so the percent text stays GONE until
        // answeredByMe is true; its text is still filled while hidden.
        this.mboundView3.setVisibility(Boolean.TRUE.equals(answeredByMe) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): answer
        flag 2 (0x4L): position
        flag 3 (0x8L): survey
        flag 4 (0x10L): answeredByMe
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
