/*
 * Drives a question-by-question answering screen. It shows the survey title, makes the previous
 * view invisible on the first question, and switches the next view's label to the send string on
 * the last question. Survey, last-question and first-question are LiveData observed in slots 0, 1
 * and 2, so a new value in any of them sets the full-rebind bit through onFieldChange. The
 * required flag and the handler are plain fields. Two click callbacks with source ids 1 and 2 are
 * attached once; they forward to onPrevious and onNext, reading the handler at click time.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * Shows the survey title; Previous hides on the first question and Next reads Send on the last; both call handler.
 */
public class ActivityAnswerSurveyBindingImpl extends ActivityAnswerSurveyBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flQuestion, 2);
        // Only the question container and the button row have ids. The root, title and the two
        // button views at indexes 1, 4 and 5 are found by their binding tags.
        sViewsWithIds.put(R.id.llButtons, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAnswerSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, title, question container, button row and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, one for each LiveData slot the setters
        // use.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPrevious.setTag(null);
        // Tags are cleared on all three bound views so that only this binding's mapping refers to
        // them.
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 for the previous
        // view and 2 for the next view.
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and it is the only bit that attaches the click
                // listeners.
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
        if (BR.survey == variableId) {
            setSurvey((androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel>) variable);
        }
        else if (BR.requiredSurvey == variableId) {
            setRequiredSurvey((java.lang.Boolean) variable);
        }
        else if (BR.isLastQuestion == variableId) {
            setIsLastQuestion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.isFirstQuestion == variableId) {
            setIsFirstQuestion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity.ClickHandler) variable);
        }
        else {
            // false for any id this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurvey(@Nullable androidx.lifecycle.MutableLiveData<com.norlebex.domain.model.SurveyDetailModel> Survey) {
        // Observed slot 0, so a new survey value triggers a full rebind.
        updateLiveDataRegistration(0, Survey);
        this.mSurvey = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.survey);
        super.requestRebind();
    }
    public void setRequiredSurvey(@Nullable java.lang.Boolean RequiredSurvey) {
        // This is not a LiveData, so only a call to this setter marks it dirty, with bit 0x2.
        this.mRequiredSurvey = RequiredSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requiredSurvey);
        super.requestRebind();
    }
    public void setIsLastQuestion(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsLastQuestion) {
        // Observed slot 1, so a new Boolean posted later triggers a full rebind.
        updateLiveDataRegistration(1, IsLastQuestion);
        this.mIsLastQuestion = IsLastQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLastQuestion);
        super.requestRebind();
    }
    public void setIsFirstQuestion(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsFirstQuestion) {
        // Observed slot 2, the last of the three observable slots.
        updateLiveDataRegistration(2, IsFirstQuestion);
        this.mIsFirstQuestion = IsFirstQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFirstQuestion);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity.ClickHandler Handler) {
        // Plain field. The callbacks read it at click time, so a new handler applies to the next
        // click without reattaching anything.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                // All three observed slots end up here, and the same full-rebind bit is set
                // whatever localFieldId is.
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
            // Resetting under the lock keeps notifications that arrive during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.SurveyDetailModel surveyValue = mSurvey != null ? mSurvey.getValue() : null;
        java.lang.Boolean requiredSurvey = mRequiredSurvey;
        java.lang.Boolean isLastQuestionValue = mIsLastQuestion != null ? mIsLastQuestion.getValue() : null;
        // Null when the LiveData is unset or holds no value.
        java.lang.Boolean isFirstQuestionValue = mIsFirstQuestion != null ? mIsFirstQuestion.getValue() : null;
        com.norlebex.app.ui.profile.widgets.surveys.answer.AnswerSurveyActivity.ClickHandler handler = mHandler;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, surveyValue != null ? surveyValue.getTitle() : null);
        // Boolean.TRUE.equals treats null like false, so only an explicit true hides the view.
        // INVISIBLE keeps the view's space in the layout instead of collapsing it as GONE would.
        this.tvPrevious.setVisibility(Boolean.TRUE.equals(isFirstQuestionValue) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        // For example, isLastQuestion holding true shows widgets_send, while false, null or an
        // unset LiveData shows widgets_next.
        this.tvNext.setText(Boolean.TRUE.equals(isLastQuestionValue) ? R.string.widgets_send : R.string.widgets_next);
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvPrevious.setOnClickListener(mCallback1);
            // Attached on the full rebind that the constructor's invalidateAll requests; later
            // passes leave them in place.
            this.tvNext.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                if (mHandler != null) {
                    // Dropped while no handler is set.
                    mHandler.onPrevious();
                }
                break;
            }
            case 2: {
                if (mHandler != null) {
                    // The same null check applies to the next view.
                    mHandler.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): survey
        flag 1 (0x2L): requiredSurvey
        flag 2 (0x4L): isLastQuestion
        flag 3 (0x8L): isFirstQuestion
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
