/*
 * Gives typed access to the activity_schedule_detail layout: a MaterialButton, a
 * PageIndicatorView, an ImageView, two RecyclerViews, a FlexboxLayout held as rvTags, and four
 * TextViews. It also declares four bindable variables: three MutableLiveData holders, one for an
 * ArticleDetailModel and two for Boolean flags, plus a ScheduleDetailActivity.ClickHandler. Each
 * variable is written through an abstract setter that a concrete subclass supplies and read back
 * through a getter that returns the stored reference. Instances come from the inflate overloads or
 * from bind. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to those that name R.layout.activity_schedule_detail.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity;
import com.norlebex.domain.model.ArticleDetailModel;

public abstract class ActivityScheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final PageIndicatorView imagesPageIndicator;

  @NonNull
  public final ImageView ivScheduleFav;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvLinks;

  /**
   * A FlexboxLayout rather than a RecyclerView, so it has no adapter API and callers handle it as
   * a plain ViewGroup.
   */
  @NonNull
  public final FlexboxLayout rvTags;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding holds the LiveData container rather than a model; getArticle returns that
   * container, so callers read the current model with getValue().
   */
  @Bindable
  protected MutableLiveData<ArticleDetailModel> mArticle;

  /**
   * getSavePermission returns null when no holder has been set, which is distinct from a holder
   * whose value is false.
   */
  @Bindable
  protected MutableLiveData<Boolean> mSavePermission;

  @Bindable
  protected MutableLiveData<Boolean> mSubscribePermission;

  /**
   * Null until setHandler supplies one; getHandler returns the stored reference unchanged.
   */
  @Bindable
  protected ScheduleDetailActivity.ClickHandler mHandler;

  /**
   * _localFieldCount passes to ViewDataBinding unchanged; the ten view arguments are assigned, in
   * declaration order, to final fields.
   */
  protected ActivityScheduleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonLogin, PageIndicatorView imagesPageIndicator,
      ImageView ivScheduleFav, RecyclerView rvImages, RecyclerView rvLinks,
      FlexboxLayout rvTags, TextView tvArticleType, TextView tvDate, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.imagesPageIndicator = imagesPageIndicator;
    this.ivScheduleFav = ivScheduleFav;
    this.rvImages = rvImages;
    this.rvLinks = rvLinks;
    this.rvTags = rvTags;
    this.tvArticleType = tvArticleType;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setArticle(@Nullable MutableLiveData<ArticleDetailModel> article);

  @Nullable
  public MutableLiveData<ArticleDetailModel> getArticle() {
    return mArticle;
  }

  public abstract void setSavePermission(@Nullable MutableLiveData<Boolean> savePermission);

  @Nullable
  public MutableLiveData<Boolean> getSavePermission() {
    return mSavePermission;
  }

  public abstract void setSubscribePermission(@Nullable MutableLiveData<Boolean> subscribePermission);

  @Nullable
  public MutableLiveData<Boolean> getSubscribePermission() {
    return mSubscribePermission;
  }

  public abstract void setHandler(@Nullable ScheduleDetailActivity.ClickHandler handler);

  @Nullable
  public ScheduleDetailActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<ActivityScheduleDetailBinding>inflateInternal(inflater, R.layout.activity_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityScheduleDetailBinding>inflateInternal(inflater, R.layout.activity_schedule_detail, null, false, component);
  }

  public static ActivityScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_schedule_detail instead of inflating a new tree.
    return (ActivityScheduleDetailBinding)bind(component, view, R.layout.activity_schedule_detail);
  }
}
