/*
 * Binds the academic survey detail layout, which exposes one RecyclerView and takes four bindable
 * inputs: three MutableLiveData<SurveyDetailModel> values and a click handler from
 * AcademicSurveysDetailActivity. Callers create it either with an inflate overload for
 * R.layout.activity_academic_surveys_detail or with bind on a view already inflated from that
 * layout. The overloads that lack a component forward DataBindingUtil.getDefaultComponent(). Each
 * survey holder and the handler come in through their own abstract setter, and the matching getter
 * returns the protected field, which is null until its setter has run.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norlebex.app.R;
import com.norlebex.app.ui.profile.widgets.surveys.academic.AcademicSurveysDetailActivity;
import com.norlebex.domain.model.SurveyDetailModel;

public abstract class ActivityAcademicSurveysDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSurveys;

  /**
   * The three survey fields share one type, so passing a holder to the wrong setter compiles
   * without complaint; only the setter name tells them apart.
   */
  @Bindable
  protected MutableLiveData<SurveyDetailModel> mCourseSurvey;

  @Bindable
  protected MutableLiveData<SurveyDetailModel> mProfesorSurvey;

  @Bindable
  protected MutableLiveData<SurveyDetailModel> mProfesorSurvey2;

  @Bindable
  protected AcademicSurveysDetailActivity.ClickHandler mHandler;

  /**
   * Only rvSurveys is held as a view field. The root and the local field count go to
   * ViewDataBinding unchanged.
   */
  protected ActivityAcademicSurveysDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSurveys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSurveys = rvSurveys;
  }

  /**
   * The setters are independent, so leaving one uncalled keeps its field null while the others are
   * set.
   */
  public abstract void setCourseSurvey(@Nullable MutableLiveData<SurveyDetailModel> courseSurvey);

  @Nullable
  public MutableLiveData<SurveyDetailModel> getCourseSurvey() {
    return mCourseSurvey;
  }

  public abstract void setProfesorSurvey(
      @Nullable MutableLiveData<SurveyDetailModel> profesorSurvey);

  @Nullable
  public MutableLiveData<SurveyDetailModel> getProfesorSurvey() {
    return mProfesorSurvey;
  }

  public abstract void setProfesorSurvey2(
      @Nullable MutableLiveData<SurveyDetailModel> profesorSurvey2);

  @Nullable
  public MutableLiveData<SurveyDetailModel> getProfesorSurvey2() {
    return mProfesorSurvey2;
  }

  public abstract void setHandler(@Nullable AcademicSurveysDetailActivity.ClickHandler handler);

  @Nullable
  public AcademicSurveysDetailActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAcademicSurveysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicSurveysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcademicSurveysDetailBinding>inflateInternal(inflater, R.layout.activity_academic_surveys_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcademicSurveysDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcademicSurveysDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root view comes back detached, and its layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<ActivityAcademicSurveysDetailBinding>inflateInternal(inflater, R.layout.activity_academic_surveys_detail, null, false, component);
  }

  public static ActivityAcademicSurveysDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcademicSurveysDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_academic_surveys_detail, because that layout id selects the
    // binding returned here.
    return (ActivityAcademicSurveysDetailBinding)bind(component, view, R.layout.activity_academic_surveys_detail);
  }
}
