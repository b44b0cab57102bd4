/*
 * Declares the views and bound variables of the job inscription layout: three file TextViews
 * exposed as fields, five MutableLiveData variables and a click handler. The setters are abstract;
 * the implementing class fills them in to register observers and schedule rebinds. Each getter
 * returns whatever was last set, or null until then. Callers obtain an instance through inflate or
 * bind, whose non-deprecated forms pass DataBindingUtil's default component to the deprecated ones
 * that resolve activity_job_inscription.
 */
package com.norlebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlebex.app.R;

/**
 * Views of activity_job_inscription: the message, the CV and the two optional documents, and the send button.
 */
public abstract class ActivityJobInscriptionBinding extends ViewDataBinding {
  /**
   * tvSeeCv, tvAddFirstDocument and tvAddSecondDocument each show either a picked file's name or a
   * prompt, and clicking one adds or removes that file through the handler.
   */
  @NonNull
  public final android.widget.TextView tvSeeCv;

  @NonNull
  public final android.widget.TextView tvAddFirstDocument;

  @NonNull
  public final android.widget.TextView tvAddSecondDocument;

  /**
   * The file chosen as CV. When it is null, mIsProfileCv decides which prompt the CV line shows.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.io.File> mCv;

  /**
   * mFirstDocument and mSecondDocument follow one rule: a file shows its name, and null shows the
   * add-document prompt.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.io.File> mFirstDocument;

  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.io.File> mSecondDocument;

  /**
   * The message the user types. The binding writes edits back into this LiveData, so it must be
   * set before typing for the text to be kept.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.String> mMessage;

  /**
   * Only Boolean.TRUE counts; false and null both fall back to the add-CV prompt when no CV file
   * is set.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsProfileCv;

  /**
   * Handles the four clicks. It is not observed, so only setHandler's own rebind reflects a
   * replacement.
   */
  @Bindable
  protected com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler mHandler;

  protected ActivityJobInscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSeeCv,
      android.widget.TextView tvAddFirstDocument,
      android.widget.TextView tvAddSecondDocument) {
    // _localFieldCount is the number of LiveData slots the subclass registers, one per LiveData
    // variable.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeeCv = tvSeeCv;
    this.tvAddFirstDocument = tvAddFirstDocument;
    this.tvAddSecondDocument = tvAddSecondDocument;
  }

  public abstract void setCv(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> cv);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.io.File> getCv() {
    return mCv;
  }

  public abstract void setFirstDocument(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> firstDocument);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.io.File> getFirstDocument() {
    return mFirstDocument;
  }

  public abstract void setSecondDocument(@Nullable androidx.lifecycle.MutableLiveData<java.io.File> secondDocument);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.io.File> getSecondDocument() {
    return mSecondDocument;
  }

  public abstract void setMessage(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> message);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.String> getMessage() {
    return mMessage;
  }

  public abstract void setIsProfileCv(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> isProfileCv);

  @Nullable
  public androidx.lifecycle.MutableLiveData<java.lang.Boolean> getIsProfileCv() {
    return mIsProfileCv;
  }

  public abstract void setHandler(@Nullable com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler handler);

  @Nullable
  public com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityJobInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads activity_job_inscription through ViewDataBinding, using the given component.
    return ViewDataBinding.<ActivityJobInscriptionBinding>inflateInternal(inflater, R.layout.activity_job_inscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJobInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJobInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to any view.
    return ViewDataBinding.<ActivityJobInscriptionBinding>inflateInternal(inflater, R.layout.activity_job_inscription, null, false, component);
  }

  public static ActivityJobInscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJobInscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_job_inscription for this cast to
    // succeed.
    return (ActivityJobInscriptionBinding)bind(component, view, R.layout.activity_job_inscription);
  }
}
