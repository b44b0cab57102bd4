/*
 * Fills the date and hour EditTexts of the free-classroom form from two LiveData strings on the
 * view model, and routes three clicks to a click handler. Each pass of executeBindings reads the
 * view model's day and hour LiveData, registers them as observed fields 0 and 1, and writes their
 * current values. A later change to either LiveData therefore marks the layout dirty through
 * onFieldChange and leads to another pass. Click listeners are attached only on a pass carrying
 * 0x4. Each listener looks up mClickHandler when the click happens, so a handler set after the
 * first bind still receives clicks.
 */
package com.norlebex.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.BR;
import com.norlebex.app.R;

/**
 * The date and hour fields show the view model's picked date and open the pickers through clickHandler; search asks for the list.
 */
public class ActivityFreeClassroomBindingImpl extends ActivityFreeClassroomBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists only views with ids and no expressions; slots 0, 4, 6 and 7 carry bindings and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llFormContainer, 2);
        sViewsWithIds.put(R.id.tvDateLabel, 3);
        sViewsWithIds.put(R.id.tvTimeLabel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityFreeClassroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 title, 2 form container, 3 and 5 labels, 4 date field, 6 hour field,
        // 7 search view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFreeClassroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the day LiveData at id 0 and the hour LiveData at id 1, both
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.DateSelector.setTag(null);
        this.TimeSelector.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        // Sets 0x4, so the first pass also attaches the three listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 or 0x2 bit without loss, because executeBindings
                // tests only 0x4 and rewrites both texts on every pass.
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
        // An id matching neither variable returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1. The requested rebind is what registers the new view
            // model's LiveData and shows its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is not tested either; clicks read mClickHandler at click time, so swapping the
            // handler needs no new listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every observed LiveData rebinds the whole layout
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Returning true tells the base class the change matters, so it schedules the rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing together with the snapshot means a change arriving mid-pass sets new bits
            // and schedules its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomViewModel viewModel = mViewModel;
        com.norlebex.app.ui.profile.widgets.freeclassroom.FreeClassroomActivity.ClickHandler clickHandler = mClickHandler;
        // Re-registered each pass, so switching view models moves observation at slot 0 to the new
        // LiveData. With no view model the value is null and the field is emptied. LiveData
        // changes reach this binding only while it has a lifecycle owner.
        androidx.lifecycle.LiveData<java.lang.String> dayText = viewModel != null ? viewModel.getSelectedDayText() : null;
        updateLiveDataRegistration(0, dayText);
        // getValue is null until the LiveData holds a value, which also empties the field.
        java.lang.String dayTextValue = dayText != null ? dayText.getValue() : null;
        androidx.lifecycle.LiveData<java.lang.String> hourText = viewModel != null ? viewModel.getSelectedHourText() : null;
        // Same pattern at slot 1 for the hour text.
        updateLiveDataRegistration(1, hourText);
        java.lang.String hourTextValue = hourText != null ? hourText.getValue() : null;
        // Written whatever the flags. TextViewBindingAdapter.setText skips the write when the
        // content is unchanged, so passes caused by the other LiveData leave this field as it is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DateSelector, dayTextValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TimeSelector, hourTextValue);
        // Bit 0x4 comes from invalidateAll and from any LiveData change. Setting only the view
        // model or the handler leaves the existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.DateSelector.setOnClickListener(mCallback1);
            this.TimeSelector.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read when the click happens; while it is null, clicks do nothing.
        switch(sourceId) {
            case 1: {
                if (mClickHandler != null) {
                    mClickHandler.onSelectDatePressed();
                }
                break;
            }
            case 2: {
                if (mClickHandler != null) {
                    mClickHandler.onSelectHourPressed();
                }
                break;
            }
            case 3: {
                if (mClickHandler != null) {
                    // No form values are passed with this call.
                    mClickHandler.searchClassrooms();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
