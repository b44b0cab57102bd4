/*
 * Declares the bindable survey row: it holds one SurveyModel in mItem and offers factories that
 * either inflate R.layout.item_survey or attach to a view already inflated from it, each returning
 * a binding of this type. Callers set the survey through setItem, which a subclass supplies, and
 * read it back through getItem, which returns the stored value, null until set.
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
 * A survey row: title, dates and whether it is answered.
 */
public abstract class ItemSurveyBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; getItem hands it back as stored.
   */
  @Bindable
  protected com.norlebex.domain.model.SurveyModel mItem;

  protected ItemSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norlebex.domain.model.SurveyModel item);

  @Nullable
  public com.norlebex.domain.model.SurveyModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need not supply one; with attachToRoot
    // false the row takes layout params from root without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyBinding>inflateInternal(inflater, R.layout.item_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyBinding>inflateInternal(inflater, R.layout.item_survey, null, false, component);
  }

  public static ItemSurveyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_survey instead of inflating a new one; the cast
    // holds only for a view of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyBinding)bind(component, view, R.layout.item_survey);
  }
}
