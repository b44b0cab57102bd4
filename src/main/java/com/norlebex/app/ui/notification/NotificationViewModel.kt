/*
 * Holds the notification list and page counters for the current tab, and fetches pages from
 * UserInteractor. getData asks for the page after currentPage, then either replaces or appends the
 * list and stores the returned page numbers. Callers reset the counters with resetPages before
 * loading a tab's first page.
 */
package com.norlebex.app.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.NotificationModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

class NotificationViewModel(private val userInteractor: UserInteractor): BaseViewModel() {
    //-------------------------------------------------------------------------
    // Enums
    //-------------------------------------------------------------------------
    enum class NotificationTab {
        ACTIVITIES,
        ALERTS
    }


    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------
    val currentTab = MutableLiveData(NotificationTab.ALERTS)
    private val _notificationList = MutableLiveData<List<NotificationModel>>()
    val notificationList: LiveData<List<NotificationModel>> = _notificationList
    /**
     * Has no value until the first list is posted, and an empty page makes it true.
     */
    val isEmpty: LiveData<Boolean> = Transformations.map(_notificationList) { it.isEmpty() }

    var currentPage: Int = 0
    var maxPages: Int = 0

    //-------------------------------------------------------------------------
    // Logic
    //-------------------------------------------------------------------------
    fun resetPages() {
        currentPage = 0
        maxPages = 0
    }

    fun getData(): SingleLiveEvent<ResultEvent> {
        // A null tab falls through to the alerts branch.
        return if (currentTab.value == NotificationTab.ACTIVITIES) {
            userInteractor.getActivityList(currentPage + 1)
        } else {
            userInteractor.getAlertList(currentPage + 1)
        }.doOnSuccess { pagedModel ->
            if (pagedModel.currentPage > 1) {
                // Later pages are appended to a copy of the current list, so page 2 with 10 items,
                // after page 1 with 10 items, posts 20 items.
                _notificationList.postValue((_notificationList.value ?: emptyList()).toMutableList().apply {
                    addAll(pagedModel.list)
                })
            } else {
                _notificationList.postValue(pagedModel.list)
            }
            // postValue delivers on a later main-thread pass, so the activity's list observer
            // already sees these counters.
            currentPage = pagedModel.currentPage
            maxPages = pagedModel.maxPages
        }.ignoreElement().toResult(schedulerProvider.io()).toLiveData()
    }
}
