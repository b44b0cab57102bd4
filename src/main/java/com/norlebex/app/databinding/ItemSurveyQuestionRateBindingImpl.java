/*
 * Drives the rating-question row: it tracks which inputs changed, redraws the title and the five
 * rate views, and turns taps on those views into answer updates. A setter stores its value, sets
 * its dirty bit and requests a rebind. executeBindings later takes and clears the bits, reads the
 * current answer string and asks the question model, for rates 1 to 5, whether each view gets the
 * primary colour or a transparent background. The answer is observed as LiveData, so writing it
 * from a tap or from elsewhere schedules another pass, and the highlights follow the answer.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * A rate sets answer through item.setRateSelected; rates up to the answer show selected.
 */
public class ItemSurveyQuestionRateBindingImpl extends ItemSurveyQuestionRateBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llRates is given slot 2 of the bindings array. The constructor picks slots 0, 1 and 3 to
        // 7 from the eight slots it asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRates, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemSurveyQuestionRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSurveyQuestionRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setAnswer registers the answer LiveData in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.norlebex.app.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set because it is the bit that also attaches the click
                // listeners. The text and colours are redrawn on every pass whatever bits are set.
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
        // Registering before storing moves observation from the previous holder to the new one, so
        // later values call onFieldChange. Null simply drops the observation.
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.domain.model.SurveyQuestionModel item = mItem;
        // With no answer holder, answerValue is null and getIsRateSelected receives null for every
        // rate.
        java.lang.String answerValue = mAnswer != null ? mAnswer.getValue() : null;
        com.norlebex.domain.model.SurveyDetailModel survey = mSurvey;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        // Example: rate 1 calls item.getIsRateSelected(answerValue, 1). True gives colorPrimary;
        // false, or a null item, gives transparent. The next four lines repeat this with 2 to 5
        // for the following views.
        this.mboundView3.setBackgroundResource(item != null && item.getIsRateSelected(answerValue, 1) ? R.color.colorPrimary : android.R.color.transparent);
        this.mboundView4.setBackgroundResource(item != null && item.getIsRateSelected(answerValue, 2) ? R.color.colorPrimary : android.R.color.transparent);
        this.mboundView5.setBackgroundResource(item != null && item.getIsRateSelected(answerValue, 3) ? R.color.colorPrimary : android.R.color.transparent);
        this.mboundView6.setBackgroundResource(item != null && item.getIsRateSelected(answerValue, 4) ? R.color.colorPrimary : android.R.color.transparent);
        this.mboundView7.setBackgroundResource(item != null && item.getIsRateSelected(answerValue, 5) ? R.color.colorPrimary : android.R.color.transparent);
        // The listeners are final objects, so attaching them is needed only on a full pass
        // (initial, invalidateAll or a LiveData change), not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A tap does nothing until both the question and the answer holder are set.
                // Otherwise setRateSelected gets the holder and the rate number, here 1, and any
                // new value reaches the view through the LiveData observation.
                if (mItem != null && mAnswer != null) {
                    mItem.setRateSelected(mAnswer, 1);
                }
                break;
            }
            case 2: {
                if (mItem != null && mAnswer != null) {
                    mItem.setRateSelected(mAnswer, 2);
                }
                break;
            }
            case 3: {
                if (mItem != null && mAnswer != null) {
                    mItem.setRateSelected(mAnswer, 3);
                }
                break;
            }
            case 4: {
                if (mItem != null && mAnswer != null) {
                    mItem.setRateSelected(mAnswer, 4);
                }
                break;
            }
            case 5: {
                if (mItem != null && mAnswer != null) {
                    mItem.setRateSelected(mAnswer, 5);
                }
                break;
            }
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
