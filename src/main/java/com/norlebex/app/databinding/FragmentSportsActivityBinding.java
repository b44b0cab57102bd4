/*
 * Gives typed access to the views of the fragment_sports_activity layout: two arrow containers
 * with their icons, two RecyclerViews, a start button and its label. The only value the layout's
 * expressions can read is a SportActivityListFragment click handler, set through an abstract
 * setter that a concrete subclass supplies and read back through the getter. An instance comes
 * from an inflate method, which builds the view tree from the layout, or from bind on a view
 * already inflated from it. All view fields are final, so they point at the same views for the
 * binding's lifetime.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlebex.app.R;
import com.norlebex.app.ui.sportactivity.list.SportActivityListFragment;

public abstract class FragmentSportsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clArrowLeft;

  @NonNull
  public final LinearLayout clArrowRight;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvSportSelector;

  @NonNull
  public final TextView tvStartActivityButton;

  @NonNull
  public final TextView tvStartLabel;

  /**
   * Null until a subclass assigns it; the getter returns this field as it stands.
   */
  @Bindable
  protected SportActivityListFragment.ClickHandler mClickHandler;

  /**
   * The eight view arguments are stored in the order given, so a caller must pass each view in its
   * matching position; _localFieldCount is handed to ViewDataBinding for its tracking of observed
   * local fields.
   */
  protected FragmentSportsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clArrowLeft, LinearLayout clArrowRight,
      ImageView ivArrowLeft, ImageView ivArrowRight, RecyclerView recyclerview,
      RecyclerView rvSportSelector, TextView tvStartActivityButton, TextView tvStartLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArrowLeft = clArrowLeft;
    this.clArrowRight = clArrowRight;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.recyclerview = recyclerview;
    this.rvSportSelector = rvSportSelector;
    this.tvStartActivityButton = tvStartActivityButton;
    this.tvStartLabel = tvStartLabel;
  }

  public abstract void setClickHandler(@Nullable SportActivityListFragment.ClickHandler clickHandler);

  @Nullable
  public SportActivityListFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentSportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with a non-null root and false, root
    // only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentSportsActivityBinding>inflateInternal(inflater, R.layout.fragment_sports_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FragmentSportsActivityBinding>inflateInternal(inflater, R.layout.fragment_sports_activity, null, false, component);
  }

  public static FragmentSportsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_sports_activity layout; the base bind
    // result is cast to this type.
    return (FragmentSportsActivityBinding)bind(component, view, R.layout.fragment_sports_activity);
  }
}
