/*
 * Declares the typed binding for the item_workgroup layout. It exposes the image, title and
 * members views as public fields, along with two bindable variables: the workgroup model and the
 * click handler. Getters return the stored values, while the setters are abstract so the
 * implementing class can mark them dirty and schedule a rebind. The inflate overloads inflate
 * R.layout.item_workgroup and return its binding, and bind attaches one to a view already
 * inflated. The overloads without a component use DataBindingUtil's default one.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midatix.zappbase.app.ui.listener.BaseClickHandler;
import com.norlebex.app.R;
import com.norlebex.domain.model.WorkgroupModel;

/**
 * Typed access to the item_workgroup layout: a group card with image, title and members and posts count.
 */
public abstract class ItemWorkgroupBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view array mapBindings built, so each field
   * points at the same view for the binding's whole life.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMembers;

  @Bindable
  protected WorkgroupModel mItem;

  @Bindable
  protected BaseClickHandler<WorkgroupModel> mHandler;

  protected ItemWorkgroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivImage, TextView tvTitle, TextView tvMembers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvMembers = tvMembers;
  }

  /**
   * Calling this setter, not assigning mItem, is what makes the views update on the next rebind.
   */
  public abstract void setItem(@Nullable WorkgroupModel item);

  @Nullable
  public WorkgroupModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable BaseClickHandler<WorkgroupModel> handler);

  @Nullable
  public BaseClickHandler<WorkgroupModel> getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemWorkgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself later.
    return ViewDataBinding.<ItemWorkgroupBinding>inflateInternal(inflater, R.layout.item_workgroup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkgroupBinding>inflateInternal(inflater, R.layout.item_workgroup, null, false, component);
  }

  public static ItemWorkgroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkgroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkgroupBinding)bind(component, view, R.layout.item_workgroup);
  }
}
