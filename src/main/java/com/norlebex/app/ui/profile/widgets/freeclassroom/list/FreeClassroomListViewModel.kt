/*
 * Fetches the free classrooms for a day from the widget interactor. It exposes the call's outcome
 * as a one-shot result LiveData and, for the view, an emptiness flag derived from the last
 * successful list.
 */
package com.norlebex.app.ui.profile.widgets.freeclassroom.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.FreeClassroomModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import java.util.Calendar

class FreeClassroomListViewModel(private val widgetInteractor: WidgetInteractor) : BaseViewModel() {

    private val freeClassrooms = MutableLiveData<List<FreeClassroomModel>>()
    /**
     * Has no value until the first successful fetch; after that, each success recomputes it, so an
     * empty list from the interactor yields true.
     */
    val emptyList: LiveData<Boolean> = freeClassrooms.map {
        it.isEmpty()
    }

    fun getClassrooms(date: Calendar): SingleLiveEvent<ResultObject<List<FreeClassroomModel>>> =
        widgetInteractor.getFreeClassrooms(date)
            .doOnSuccess {
                // LiveData.postValue can be called from any thread. Because the list is recorded
                // before toResult wraps the outcome, a failed fetch leaves the previous list and
                // flag unchanged.
                freeClassrooms.postValue(it)
            }
            .toResult(schedulerProvider.io())
            .toLiveData()


}
