/*
 * Holds the views of the fragment_home_eina layout and the values that layout binds to, as a
 * ViewDataBinding. The static inflate and bind methods build an instance, either by inflating the
 * layout or from a view already inflated from it. Each shorter form supplies DataBindingUtil's
 * default component and passes on to a longer form. The view fields are set once in the
 * constructor, while the bindable values are replaced through the abstract setters and read back
 * through the getters.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.norlebex.app.R;
import com.norlebex.app.ext.FlavorConstants;
import com.norlebex.app.ui.home.HomeEinaFragment;
import com.norlebex.domain.model.HomeModel;
import com.norlebex.domain.model.UserModel;

public abstract class FragmentHomeEinaBinding extends ViewDataBinding {
  @NonNull
  public final SpringDotsIndicator dotsArticles;

  @NonNull
  public final LinearLayout lNews;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final ConstraintLayout rlArticles;

  @NonNull
  public final RecyclerView rvLesson;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvSeemoreLesson;

  @NonNull
  public final TextView tvSeemoreNews;

  @NonNull
  public final ViewPager2 vpArticles;

  /**
   * Every bindable field is returned as is by its getter and stays null until something assigns
   * it, so a caller reading a getter before the matching setter has run gets null.
   */
  @Bindable
  protected MutableLiveData<UserModel> mUser;

  @Bindable
  protected MutableLiveData<HomeModel> mHome;

  @Bindable
  protected MutableLiveData<Boolean> mShowSchedule;

  @Bindable
  protected MutableLiveData<Boolean> mShowScheduleMore;

  @Bindable
  protected MutableLiveData<Boolean> mShowNewsMore;

  @Bindable
  protected LiveData<String> mDateText;

  @Bindable
  protected HomeEinaFragment.ClickHandler mClickHandler;

  @Bindable
  protected FlavorConstants mFlavorConstant;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor, which uses it to size its table of
   * observed local fields. Each view argument is stored unchanged in the final field of the same
   * name.
   */
  protected FragmentHomeEinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpringDotsIndicator dotsArticles, LinearLayout lNews, LinearLayout llSchedule,
      ConstraintLayout rlArticles, RecyclerView rvLesson, RecyclerView rvNews, TextView tvNewsTitle,
      TextView tvScheduleTitle, TextView tvSeemoreLesson, TextView tvSeemoreNews,
      ViewPager2 vpArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsArticles = dotsArticles;
    this.lNews = lNews;
    this.llSchedule = llSchedule;
    this.rlArticles = rlArticles;
    this.rvLesson = rvLesson;
    this.rvNews = rvNews;
    this.tvNewsTitle = tvNewsTitle;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvSeemoreLesson = tvSeemoreLesson;
    this.tvSeemoreNews = tvSeemoreNews;
    this.vpArticles = vpArticles;
  }

  /**
   * Abstract, so the concrete binding decides how a new LiveData reaches the layout; null is
   * accepted.
   */
  public abstract void setUser(@Nullable MutableLiveData<UserModel> user);

  @Nullable
  public MutableLiveData<UserModel> getUser() {
    return mUser;
  }

  public abstract void setHome(@Nullable MutableLiveData<HomeModel> home);

  @Nullable
  public MutableLiveData<HomeModel> getHome() {
    return mHome;
  }

  public abstract void setShowSchedule(@Nullable MutableLiveData<Boolean> showSchedule);

  @Nullable
  public MutableLiveData<Boolean> getShowSchedule() {
    return mShowSchedule;
  }

  public abstract void setShowScheduleMore(@Nullable MutableLiveData<Boolean> showScheduleMore);

  @Nullable
  public MutableLiveData<Boolean> getShowScheduleMore() {
    return mShowScheduleMore;
  }

  public abstract void setShowNewsMore(@Nullable MutableLiveData<Boolean> showNewsMore);

  @Nullable
  public MutableLiveData<Boolean> getShowNewsMore() {
    return mShowNewsMore;
  }

  public abstract void setDateText(@Nullable LiveData<String> dateText);

  @Nullable
  public LiveData<String> getDateText() {
    return mDateText;
  }

  /**
   * Takes a plain handler object rather than LiveData; null is accepted like the other setters.
   */
  public abstract void setClickHandler(@Nullable HomeEinaFragment.ClickHandler clickHandler);

  @Nullable
  public HomeEinaFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setFlavorConstant(@Nullable FlavorConstants flavorConstant);

  @Nullable
  public FlavorConstants getFlavorConstant() {
    return mFlavorConstant;
  }

  /**
   * Passes on to the two-argument form with the default component, which inflates with no parent
   * and does not attach, so the caller must place the returned root view.
   */
  @NonNull
  public static FragmentHomeEinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentHomeEinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeEinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always uses R.layout.fragment_home_eina, so every binding made here is for
    // that one layout.
    return ViewDataBinding.<FragmentHomeEinaBinding>inflateInternal(inflater, R.layout.fragment_home_eina, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeEinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the returned view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentHomeEinaBinding>inflateInternal(inflater, R.layout.fragment_home_eina, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from fragment_home_eina, since the layout id
   * below is fixed.
   */
  public static FragmentHomeEinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeEinaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fixed layout id choosing this binding type in the data binding
    // library.
    return (FragmentHomeEinaBinding)bind(component, view, R.layout.fragment_home_eina);
  }
}
