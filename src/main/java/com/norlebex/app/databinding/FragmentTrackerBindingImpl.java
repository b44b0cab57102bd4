/*
 * Binds the live tracker screen. It shows time, distance, calories, steps, climb and speed for the
 * activity held by the view model, and switches between the swipe button and the continue and
 * finish buttons according to the timer state. The plain variables (view model, show-buttons flag,
 * converter and click handler) set bits 0x1, 0x4, 0x8 and 0x10, while the timer LiveData uses
 * observation slot 0 and bit 0x2. The view model's activity LiveData is registered into slot 1
 * during each executeBindings, so its updates lead to a fresh pass. Any pending bit makes that
 * pass rewrite every view and listener.
 */
package com.norlebex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlebex.app.BR;
import com.norlebex.app.R;

public class FragmentTrackerBindingImpl extends FragmentTrackerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Icons and labels take slots 11 to 20 by id. Slots 1 to 10, the bound values and the
        // buttons, are not in the map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCalories, 11);
        sViewsWithIds.put(R.id.ivDistance, 12);
        sViewsWithIds.put(R.id.ivSteps, 13);
        sViewsWithIds.put(R.id.ivTargetButton, 14);
        sViewsWithIds.put(R.id.ivTime, 15);
        sViewsWithIds.put(R.id.tvCaloriesLabel, 16);
        sViewsWithIds.put(R.id.tvDistanceLabel, 17);
        sViewsWithIds.put(R.id.tvDurationLabel, 18);
        sViewsWithIds.put(R.id.tvStepsLabel, 19);
        sViewsWithIds.put(R.id.tvTimeLabel, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for timerOn, and 1 for the activity LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.ebanx.swipebtn.SwipeButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view that executeBindings writes has its tag cleared once it is held.
        this.tvTimeValue.setTag(null);
        this.tvDistanceValue.setTag(null);
        this.tvCaloriesValue.setTag(null);
        this.tvStepsValue.setTag(null);
        this.tvAscending.setTag(null);
        this.tvDescending.setTag(null);
        this.tvTime.setTag(null);
        this.swipeButton.setTag(null);
        this.tvContinueButton.setTag(null);
        this.tvFinishButton.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough because the 0x3f check in executeBindings includes it.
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
        // The numeric variable id chooses the setter. Any other id returns false, and an object of
        // the wrong type fails the cast.
        if (161 == variableId) {
            setViewModel((com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel) variable);
        }
        else if (151 == variableId) {
            setTimerOn((androidx.lifecycle.LiveData) variable);
        }
        else if (127 == variableId) {
            setShowButtons((Boolean) variable);
        }
        else if (31 == variableId) {
            setConverter((com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.Converter) variable);
        }
        else if (22 == variableId) {
            setClickHandler((com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setTimerOn(@Nullable androidx.lifecycle.LiveData<Boolean> timerOn) {
        // Slot 0 now follows the new LiveData, so timer changes arrive in onFieldChange case 0.
        updateLiveDataRegistration(0, timerOn);
        this.mTimerOn = timerOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timerOn);
        super.requestRebind();
    }

    /**
     * executeBindings treats null here the same as true; only FALSE hides the buttons.
     */
    public void setShowButtons(@Nullable Boolean showButtons) {
        this.mShowButtons = showButtons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showButtons);
        super.requestRebind();
    }

    public void setConverter(@Nullable com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.Converter converter) {
        this.mConverter = converter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.converter);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (the timer) sets bit 0x2, and slot 1 (the activity) sets bit 0x20, which forces
        // the same full pass as invalidateAll. Each returns true only for BR._all.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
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
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a setter that runs during this pass
            // queue a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> timerOnLive = mTimerOn;
        Boolean timerOn = timerOnLive != null ? timerOnLive.getValue() : null;
        Boolean showButtons = mShowButtons;
        com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.Converter converter = mConverter;
        com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment.ClickHandler clickHandler = mClickHandler;
        // The activity LiveData is read from the view model on each pass and replaces the slot 1
        // registration, so a new view model or a new activity LiveData is picked up here. With no
        // view model, every value is null.
        androidx.lifecycle.LiveData<com.norlebex.domain.model.SportActivityModel> actLive = viewModel != null ? viewModel.getActivity() : null;
        updateLiveDataRegistration(1, actLive);
        com.norlebex.domain.model.SportActivityModel act = actLive != null ? actLive.getValue() : null;
        // 0x3f spans all six bits, so any pending change rewrites every view.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The time text needs both the converter and the activity; if either is missing, the
            // field is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, converter != null && act != null ? converter.parseTime(act.getTime()) : null);
            // Two decimals in the device's default locale: 3.456 km shows as 3.46, or as 3,46
            // where the comma is the decimal mark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceValue, act != null ? String.format(java.util.Locale.getDefault(), "%.2f", act.getKm()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaloriesValue, act != null ? act.caloriesLabel(this.tvCaloriesValue.getContext()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepsValue, act != null ? act.stepsLabel() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAscending, act != null ? act.ascendingLabel(this.tvAscending.getContext()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescending, act != null ? act.descendingLabel(this.tvDescending.getContext()) : null);
            // Speed is asked of the converter even when the activity is null, in which case the
            // converter receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, converter != null ? converter.getSpeed(act) : null);
            // Swipe shows only while the timer value is TRUE; continue and finish show when it is
            // not TRUE, so a null timer shows continue and finish. showButtons FALSE hides all
            // three. For example, timer TRUE with showButtons null gives swipe VISIBLE and
            // continue and finish GONE.
            this.swipeButton.setVisibility((Boolean.TRUE.equals(timerOn) && !Boolean.FALSE.equals(showButtons)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvContinueButton.setVisibility((!Boolean.TRUE.equals(timerOn) && !Boolean.FALSE.equals(showButtons)) ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null handler clears the continue and finish listeners.
            this.tvContinueButton.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onContinue() : null);
            this.tvFinishButton.setVisibility((!Boolean.TRUE.equals(timerOn) && !Boolean.FALSE.equals(showButtons)) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvFinishButton.setOnClickListener(clickHandler != null ? (android.view.View.OnClickListener) x -> clickHandler.onFinish() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
