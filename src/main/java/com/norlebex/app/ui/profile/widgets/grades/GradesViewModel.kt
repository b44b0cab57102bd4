/*
 * Fetches grades from the interactor and keeps the last result in gradeList. Callers get only a
 * success-or-failure event, not the data itself.
 */
package com.norlebex.app.ui.profile.widgets.grades

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.GradeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

class GradesViewModel(private val interactor: WidgetInteractor) : BaseViewModel() {

    /**
     *      Data
     */
    private val _gradeList = MutableLiveData<List<GradeModel>>()
    /**
     * This is a read-only view of _gradeList. Only getGrades writes it, using postValue, which is
     * valid from a background thread.
     */
    val gradeList: LiveData<List<GradeModel>> = _gradeList


    /**
     *      LiveEvents
     */
    fun getGrades(): SingleLiveEvent<ResultEvent> = interactor.getGrades().doOnSuccess { _gradeList.postValue(it) }.ignoreElement()
        .toResult(schedulerProvider.io()).toLiveData()
}
