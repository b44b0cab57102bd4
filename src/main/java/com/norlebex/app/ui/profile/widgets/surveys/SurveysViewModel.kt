/*
 * Holds the paged survey list and the paging counters for SurveysActivity, and fetches pages and
 * survey details through WidgetInteractor on the io scheduler. Each page request asks for
 * currentPage + 1 and, on success, stores the returned counters before posting the list.
 */
package com.norlebex.app.ui.profile.widgets.surveys

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.SurveyDetailModel
import com.norlebex.domain.model.SurveyModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class SurveysViewModel (
    private val widgetInteractor: WidgetInteractor
) : BaseViewModel() {
    var currentPage = 0
    var maxPages = 0
    internal val surveys = MutableLiveData<List<SurveyModel>>()

    internal val isEmpty: LiveData<Boolean> = surveys.map { survey ->
        survey.isEmpty()
    }


    fun getSurveys(): SingleLiveEvent<ResultObject<PagedResponseModel<SurveyModel>>> = widgetInteractor.getSurverys(currentPage + 1)
        .doOnSuccess {
            currentPage = it.currentPage
            maxPages = it.maxPages

            // Pages above 1 are appended to the list already held, so page 2 adds to page 1's
            // items. Page 1 replaces the list, which is what a reload from currentPage 0 relies
            // on.
            if(it.currentPage > 1){
                val newSurveys = surveys.value.orEmpty().toMutableList()
                newSurveys.addAll(it.list)
                surveys.postValue(newSurveys)
            }
            else{
                surveys.postValue(it.list)
            }
        }
        .toResult(schedulerProvider.io()).toLiveData()

    fun getSurveyDetail(survey: SurveyModel): SingleLiveEvent<ResultObject<SurveyDetailModel>> = widgetInteractor.getSurveyDetail(survey.id)
        .toResult(schedulerProvider.io()).toLiveData()

}
