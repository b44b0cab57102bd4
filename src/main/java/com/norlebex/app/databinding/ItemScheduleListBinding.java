/*
 * Declares the item_schedule_list layout's title view and saved-mark view, and its three
 * variables: the ArticleModel shown, the ScheduleItemClick that receives taps, and a Boolean that
 * gates the saved mark. The subclass passes tvTitle and ivFav from its bindings array to this
 * constructor, which keeps them in public final fields. inflate creates a new row from
 * R.layout.item_schedule_list, and bind wraps an existing view; the overloads that take no
 * component forward DataBindingUtil.getDefaultComponent().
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
import com.norlebex.app.R;
import com.norlebex.app.ui.schedule.ScheduleItemClick;
import com.norlebex.domain.model.ArticleModel;

/**
 * One news or event row: type, title, dates and the saved mark.
 */
public abstract class ItemScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Its selected state follows whether the article is saved, and its visibility depends on both
   * the article's allowSave value and mSavePermission.
   */
  @NonNull
  public final ImageView ivFav;

  @Bindable
  protected ArticleModel mItem;

  @Bindable
  protected ScheduleItemClick mClickHandler;

  /**
   * Boxed, so it may be null, which the subclass reads as false.
   */
  @Bindable
  protected Boolean mSavePermission;

  protected ItemScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      ImageView ivFav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivFav = ivFav;
  }

  public abstract void setItem(@Nullable ArticleModel item);

  @Nullable
  public ArticleModel getItem() {
    return mItem;
  }

  public abstract void setClickHandler(@Nullable ScheduleItemClick clickHandler);

  @Nullable
  public ScheduleItemClick getClickHandler() {
    return mClickHandler;
  }

  public abstract void setSavePermission(@Nullable Boolean savePermission);

  @Nullable
  public Boolean getSavePermission() {
    return mSavePermission;
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, R.layout.item_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to a parent; the caller adds the root itself.
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, R.layout.item_schedule_list, null, false, component);
  }

  public static ItemScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleListBinding)bind(component, view, R.layout.item_schedule_list);
  }
}
