/*
 * Keeps a growing, paged list of friendship users in users and turns each interactor call into
 * LiveData built with toResult on the io scheduler. getFriendship asks for the page after
 * currentPage, stores the returned paging counters, and either appends the new page or replaces
 * the list. deleteFriendship removes the user from the local list after the server call completes,
 * so no reload is needed. isEmpty follows users.
 */
package com.norlebex.app.ui.profile.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult

class ContactsViewModel(private val interactor: UserInteractor) : BaseViewModel() {

    /**
     * Last page number the server returned. Starting at 0 makes the first request ask for page 1.
     */
    var currentPage = 0
    var maxPages = 0

    val users = MutableLiveData<List<UserListModel>>()
    val userFilter = MutableLiveData<UserFilterModel>()
    val searchText = MutableLiveData<String>()
    /**
     * Like any LiveData map, this emits nothing until users has its first value.
     */
    val isEmpty = users.map { it.isEmpty() }


    /**
     * Blank or null text is sent as null. With currentPage 2, page 3 is requested.
     */
    fun getFriendship(text: String?, filters: UserFilterModel?, filtersChanged: Boolean) =
        interactor.getFriendshipUsers(text?.takeUnless { it.isBlank() }, filters, currentPage+1)
            .doOnSuccess {
                currentPage = it.currentPage
                maxPages = it.maxPages
                // A later page is appended, unless filtersChanged is true. Page 1, or any page
                // after a filter change, replaces the whole list.
                if (it.currentPage > 1 && !filtersChanged) {
                    val value = users.value.orEmpty().toMutableList()
                    value.addAll(it.list)
                    // postValue works from a background thread, which this callback may run on.
                    users.postValue(value)
                } else {
                    users.postValue(it.list)
                }
            }
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun getUserDetail(userId: String) =
        interactor.getUserSocialDetail(userId)
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun deleteFriendship(user: UserListModel) =
        interactor.deleteFriendship(user.id)
            .doOnComplete {
                // Only the first entry with a matching id is removed. If none matches, users is
                // not posted again.
                val value = users.value.orEmpty().toMutableList()
                val index = value.indexOfFirst { it.id == user.id }
                if (index >= 0) {
                    value.removeAt(index)
                    users.postValue(value)
                }
            }
            .toResult(schedulerProvider.io())
            .toLiveData()


    fun getUserPermissions() =
        interactor.getUserPermissions()
            .toResult(schedulerProvider.io())
            .toLiveData()

}
