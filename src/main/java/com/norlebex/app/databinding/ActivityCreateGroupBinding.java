/*
 * Declares the views and bindable variables of the group creation layout, plus static factories
 * that inflate it or bind an existing view. The setters are abstract. The concrete binding stores
 * into the protected fields that the getters here return.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.button.MaterialButton;
import com.norlebex.app.R;
import com.norlebex.app.ui.social.groups.create.CreateGroupActivity;
import com.norlebex.domain.model.ChooserListable;

/**
 * Typed access to the activity_create_group layout: image, name, descriptions, privacy, and the save and delete buttons.
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final EditText etShortDescription;

  @NonNull
  public final EditText etLongDescription;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Used both to create and to save; the concrete binding attaches its click listener once.
   */
  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * The privacy choice is read-only LiveData: the binding shows it but never writes it.
   */
  @Bindable
  protected LiveData<ChooserListable> mPrivacySelected;

  /**
   * The three text variables are MutableLiveData because the concrete binding writes typed text
   * back into them with setValue.
   */
  @Bindable
  protected MutableLiveData<String> mGroupName;

  @Bindable
  protected MutableLiveData<String> mShortDescription;

  @Bindable
  protected MutableLiveData<String> mLongDescription;

  /**
   * The image reference is a string that is handed to the image loader on every bind.
   */
  @Bindable
  protected MutableLiveData<String> mImage;

  /**
   * Plain Boolean that is not observed; only TRUE shows the delete button.
   */
  @Bindable
  protected java.lang.Boolean mIsEditMode;

  /**
   * The concrete binding reads the handler at click time, so it can be set after the views are
   * bound.
   */
  @Bindable
  protected CreateGroupActivity.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observed variable slots. The seven views are final and fixed
   * for the binding's life.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, EditText etGroupName, EditText etShortDescription, EditText etLongDescription, TextView tvPrivacy, MaterialButton btnCreate, MaterialButton btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.etGroupName = etGroupName;
    this.etShortDescription = etShortDescription;
    this.etLongDescription = etLongDescription;
    this.tvPrivacy = tvPrivacy;
    this.btnCreate = btnCreate;
    this.btnDelete = btnDelete;
  }

  public abstract void setPrivacySelected(@Nullable LiveData<ChooserListable> privacySelected);

  @Nullable
  public LiveData<ChooserListable> getPrivacySelected() {
    return mPrivacySelected;
  }

  public abstract void setGroupName(@Nullable MutableLiveData<String> groupName);

  @Nullable
  public MutableLiveData<String> getGroupName() {
    return mGroupName;
  }

  public abstract void setShortDescription(@Nullable MutableLiveData<String> shortDescription);

  @Nullable
  public MutableLiveData<String> getShortDescription() {
    return mShortDescription;
  }

  public abstract void setLongDescription(@Nullable MutableLiveData<String> longDescription);

  @Nullable
  public MutableLiveData<String> getLongDescription() {
    return mLongDescription;
  }

  public abstract void setImage(@Nullable MutableLiveData<String> image);

  @Nullable
  public MutableLiveData<String> getImage() {
    return mImage;
  }

  public abstract void setIsEditMode(@Nullable java.lang.Boolean isEditMode);

  @Nullable
  public java.lang.Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setHandler(@Nullable CreateGroupActivity.ClickHandler handler);

  @Nullable
  public CreateGroupActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default component. The parent supplies layout parameters, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_create_group through inflateInternal with the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_create_group instead of inflating a new one.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id is passed along with the view.
   */
  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
