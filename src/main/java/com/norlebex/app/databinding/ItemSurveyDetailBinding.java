/*
 * Declares the bindable row for a ProfessorsSurveyModel together with the click handler that
 * receives it, plus factories that inflate R.layout.item_survey_detail or attach to a view already
 * inflated from it. Both values live in protected fields written by a subclass through setItem and
 * setHandler; the getters return them as stored, so either can be null. The handler is typed to
 * the same model so a click can hand it the row's item directly.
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
 * A survey of a course or professor: its title and whether it is answered.
 */
public abstract class ItemSurveyDetailBinding extends ViewDataBinding {
  /**
   * The model whose nested survey supplies the row's text; null until setItem is called.
   */
  @Bindable
  protected com.norlebex.domain.model.ProfessorsSurveyModel mItem;

  /**
   * Receiver of row clicks; null until setHandler is called, and while null a click does nothing.
   */
  @Bindable
  protected com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel> mHandler;

  protected ItemSurveyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.ProfessorsSurveyModel item);

  @Nullable
  public com.norlebex.domain.model.ProfessorsSurveyModel getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel> handler);

  @Nullable
  public com.midatix.zappbase.app.ui.listener.BaseClickHandler<com.norlebex.domain.model.ProfessorsSurveyModel> getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemSurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated row is
    // added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyDetailBinding>inflateInternal(inflater, R.layout.item_survey_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyDetailBinding>inflateInternal(inflater, R.layout.item_survey_detail, null, false, component);
  }

  public static ItemSurveyDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_survey_detail; the cast holds only for a view of
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyDetailBinding)bind(component, view, R.layout.item_survey_detail);
  }
}
