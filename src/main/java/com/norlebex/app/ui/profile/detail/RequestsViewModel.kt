/*
 * Keeps the list of pending friendship requests for a screen with sent and received tabs, and the
 * paging state used to load that list. The two fetch methods ask the interactor for the page after
 * currentPage, then, in doOnSuccess, store the returned paging numbers and either replace or
 * extend users. Both share one currentPage and maxPages, so each request continues from whichever
 * list was loaded last. Accepting or deleting a request removes that user from the list once the
 * call completes. Every method hands back its result as a SingleLiveEvent.
 */
package com.norlebex.app.ui.profile.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

class RequestsViewModel(
  private val interactor: UserInteractor
) : BaseViewModel() {

  val currentTab = MutableLiveData(RequestsTab.RECEIVED)
  val users = MutableLiveData<List<UserListModel>>()
  /**
   * Derived from users, so it stays unset until users gets its first value.
   */
  val isEmpty: LiveData<Boolean> = users.map { it.isEmpty() }

  /**
   * Zero means nothing is loaded yet, so the next fetch asks for page 1.
   */
  var currentPage = 0
  var maxPages = 0

  fun getFriendshipPending(): SingleLiveEvent<ResultObject<PagedResponseModel<UserListModel>>> {
    // For example, with currentPage at 2 this requests page 3, and currentPage then takes whatever
    // page number the response reports.
    return interactor.getFriendshipPending(currentPage + 1)
        .doOnSuccess {
          currentPage = it.currentPage
          maxPages = it.maxPages
          // Later pages are appended to the users already loaded
          if (it.currentPage > 1) {
            // orEmpty covers the case where nothing has been posted yet; posting a new list rather
            // than changing the old one gives observers a fresh value.
            val newUsers = users.value.orEmpty().toMutableList()
            newUsers.addAll(it.list)
            // postValue can be called from a background thread, unlike setValue.
            users.postValue(newUsers)
          } else {
            // A first page replaces the list, so a reload starting from page 1 drops the old
            // entries.
            users.postValue(it.list)
          }
        }
        .toResult(schedulerProvider.io())
        .toLiveData()
  }

  /**
   * Same paging and merging as getFriendshipPending, but for requests the current user has sent.
   */
  fun getFriendshipPendingByMe(): SingleLiveEvent<ResultObject<PagedResponseModel<UserListModel>>> {
    return interactor.getFriendshipPendingByMe(currentPage + 1)
        .doOnSuccess {
          currentPage = it.currentPage
          maxPages = it.maxPages
          if (it.currentPage > 1) {
            val newUsers = users.value.orEmpty().toMutableList()
            newUsers.addAll(it.list)
            users.postValue(newUsers)
          } else {
            users.postValue(it.list)
          }
        }
        .toResult(schedulerProvider.io())
        .toLiveData()
  }

  fun acceptFriendshipRequest(userId: String): SingleLiveEvent<ResultEvent> {
    return interactor.acceptFriendshipRequest(userId)
        .doOnComplete {
          // Only the first user with a matching id is removed, and nothing is posted if the list
          // was never loaded or the id is absent.
          users.value?.toMutableList()?.apply {
            val position = indexOfFirst { it.id == userId }
            if (position >= 0) {
              removeAt(position)
              users.postValue(this)
            }
          }
        }
        .toResult(schedulerProvider.io())
        .toLiveData()
  }

  fun deleteFriendship(userId: String): SingleLiveEvent<ResultEvent> {
    return interactor.deleteFriendship(userId, true)
        .doOnComplete {
          users.value?.toMutableList()?.apply {
            val position = indexOfFirst { it.id == userId }
            if (position >= 0) {
              removeAt(position)
              users.postValue(this)
            }
          }
        }
        .toResult(schedulerProvider.io())
        .toLiveData()
  }

  /**
   * Has no side effects on this view model's state; it only wraps the interactor call as a result
   * event.
   */
  fun getUserDetail(userId: String): SingleLiveEvent<ResultObject<UserListModel>> {
    return interactor.getUserSocialDetail(userId)
        .toResult(schedulerProvider.io()).toLiveData()
  }

  fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> {
    return interactor.getUserPermissions()
        .toResult(schedulerProvider.io()).toLiveData()
  }

  /**
   * currentTab starts on RECEIVED.
   */
  enum class RequestsTab {
    SENT,
    RECEIVED
  }
}
