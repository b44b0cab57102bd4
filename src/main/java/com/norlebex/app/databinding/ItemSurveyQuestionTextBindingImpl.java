/*
 * Keeps the text-question row and its answer LiveData in step in both directions. A setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings then puts the question title
 * into the TextView and the current answer into the EditText. A text watcher, attached on full
 * passes, copies each edit back into the answer holder. That write goes through the observed
 * LiveData and triggers another pass, where setting the same text again changes nothing.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * answer is two-way bound to the field.
 */
public class ItemSurveyQuestionTextBindingImpl extends ItemSurveyQuestionTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot, because all three bound views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;

    public ItemSurveyQuestionTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the title TextView and the answer EditText, read
        // back as indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSurveyQuestionTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setAnswer puts the answer LiveData in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set because it is the bit that attaches the text watcher; the title
                // and answer text are redrawn on every pass anyway.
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
        // Registration switches observation to the new holder before it is stored; null stops
        // observing.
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
        // TextViewBindingAdapter.setText skips text that has not changed, so echoing the user's
        // own edit back does not reset the cursor or loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, answerValue);
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change hook is supplied, so the listener runs once per edit; it is
            // attached on full passes only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAnswerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into answer
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            androidx.lifecycle.MutableLiveData<java.lang.String> answer = mAnswer;
            // With no answer holder bound, typed text is dropped and only stays in the EditText.
            if (answer != null) {
                answer.setValue(callbackArg_0);
            }
        }
    };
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
