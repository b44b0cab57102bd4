/*
 * Gives typed access to the views of the fragment_tracker layout: icons and label and value text
 * views for time, distance, steps and calories, ascending and descending text, continue and finish
 * buttons, and a SwipeButton. Five @Bindable values feed the layout's expressions: a
 * TrackerViewModel, a timer flag as LiveData, a plain show-buttons flag, a TrackerFragment
 * converter and a TrackerFragment click handler. Each one goes in through an abstract setter that
 * a concrete subclass supplies and comes back through a getter that reads its protected field. An
 * instance comes from an inflate method, which builds the view tree from the layout, or from bind
 * on a view already inflated from it.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ebanx.swipebtn.SwipeButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.sportactivity.tracker.TrackerViewModel;
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment;

public abstract class FragmentTrackerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCalories;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final ImageView ivTargetButton;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final SwipeButton swipeButton;

  @NonNull
  public final TextView tvAscending;

  @NonNull
  public final TextView tvCaloriesLabel;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvContinueButton;

  @NonNull
  public final TextView tvDescending;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvFinishButton;

  @NonNull
  public final TextView tvStepsLabel;

  @NonNull
  public final TextView tvStepsValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  @Bindable
  protected TrackerViewModel mViewModel;

  /**
   * Read-only LiveData: the binding can observe this flag but cannot set it, so the object passed
   * in owns its changes.
   */
  @Bindable
  protected LiveData<Boolean> mTimerOn;

  /**
   * A plain boxed Boolean, not LiveData, so a new value reaches the binding only through another
   * setShowButtons call; null is a third state apart from true and false.
   */
  @Bindable
  protected Boolean mShowButtons;

  @Bindable
  protected TrackerFragment.Converter mConverter;

  @Bindable
  protected TrackerFragment.ClickHandler mClickHandler;

  /**
   * The twenty view arguments are assigned in declaration order, so a caller must pass each view
   * in its matching position; _localFieldCount goes to ViewDataBinding for its tracking of
   * observed local fields.
   */
  protected FragmentTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCalories, ImageView ivDistance, ImageView ivSteps, ImageView ivTargetButton,
      ImageView ivTime, SwipeButton swipeButton, TextView tvAscending, TextView tvCaloriesLabel,
      TextView tvCaloriesValue, TextView tvContinueButton, TextView tvDescending,
      TextView tvDistanceLabel, TextView tvDistanceValue, TextView tvDurationLabel,
      TextView tvFinishButton, TextView tvStepsLabel, TextView tvStepsValue, TextView tvTime,
      TextView tvTimeLabel, TextView tvTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalories = ivCalories;
    this.ivDistance = ivDistance;
    this.ivSteps = ivSteps;
    this.ivTargetButton = ivTargetButton;
    this.ivTime = ivTime;
    this.swipeButton = swipeButton;
    this.tvAscending = tvAscending;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvContinueButton = tvContinueButton;
    this.tvDescending = tvDescending;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDurationLabel = tvDurationLabel;
    this.tvFinishButton = tvFinishButton;
    this.tvStepsLabel = tvStepsLabel;
    this.tvStepsValue = tvStepsValue;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
  }

  public abstract void setViewModel(@Nullable TrackerViewModel viewModel);

  @Nullable
  public TrackerViewModel getViewModel() {
    // Returns null until a subclass assigns the field; each getter below behaves the same way.
    return mViewModel;
  }

  public abstract void setTimerOn(@Nullable LiveData<Boolean> timerOn);

  @Nullable
  public LiveData<Boolean> getTimerOn() {
    return mTimerOn;
  }

  /**
   * Takes a boxed Boolean, so null can be passed as well as true or false.
   */
  public abstract void setShowButtons(@Nullable Boolean showButtons);

  @Nullable
  public Boolean getShowButtons() {
    return mShowButtons;
  }

  public abstract void setConverter(@Nullable TrackerFragment.Converter converter);

  @Nullable
  public TrackerFragment.Converter getConverter() {
    return mConverter;
  }

  public abstract void setClickHandler(@Nullable TrackerFragment.ClickHandler clickHandler);

  @Nullable
  public TrackerFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless the app registered one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with a non-null root and false, root
    // only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentTrackerBinding>inflateInternal(inflater, R.layout.fragment_tracker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentTrackerBinding>inflateInternal(inflater, R.layout.fragment_tracker, null, false, component);
  }

  public static FragmentTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_tracker layout; the base bind result is
    // cast to this type.
    return (FragmentTrackerBinding)bind(component, view, R.layout.fragment_tracker);
  }
}
