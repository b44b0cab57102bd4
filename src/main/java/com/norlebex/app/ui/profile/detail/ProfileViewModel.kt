/*
 * Backs a profile screen for the single user held in user. Friendship, report and block calls use
 * that user's id, and send an empty string when user has no value, so user should be set before
 * they run. getGroups pages through either the viewer's own groups or this user's groups, using
 * the same append-or-replace pattern as the contacts list. Calls that change the profile post the
 * new user model and set userChanged. Each call returns LiveData wrapped with toResult on the io
 * scheduler.
 */
package com.norlebex.app.ui.profile.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult

import java.io.File

class ProfileViewModel(
    private val userInteractor: UserInteractor,
    private val groupsInteractor: GroupsInteractor
) : BaseViewModel() {

    /**
     * Own groups and another user's groups share one page counter. If the source switches, paging
     * goes on from the old page number.
     */
    var currentPage = 0
    var maxPages = 0
    /**
     * Set to true by friendshipUser, deleteFriendship, addCv and deleteCv. Nothing in this class
     * resets it.
     */
    var userChanged = false

    var user =  MutableLiveData<UserListModel>()
    var isMyProfile = MutableLiveData<Boolean>()

    val groupList = MutableLiveData<List<WorkgroupModel>>()
    val groupsEmpty = groupList.map { it.isEmpty() }

    val isPrelife = MutableLiveData<Boolean>()

    val blockOrReportSelected = MutableLiveData<List<ChooserListable>>()
    val reportSelected = MutableLiveData<List<ChooserListable>>()

    fun getUserPermission() =
        userInteractor.getUserPermission()
            .toResult(schedulerProvider.io())
            .toLiveData()

    /**
     * The isMyProfile argument picks the source. The isMyProfile LiveData field is not read here.
     * With currentPage 0, either source is asked for page 1.
     */
    fun getGroups(isMyProfile: Boolean) =
        if (isMyProfile) {
            groupsInteractor.getGroups(subscribedByMe = true, page = currentPage+1)
        } else {
            groupsInteractor.getOtherUserGroups(hash = user.value?.id.orEmpty(), page = currentPage + 1)
        }
            .doOnSuccess {
                currentPage = it.currentPage
                maxPages = it.maxPages
                // Pages after 1 are added to the existing list. Page 1 replaces it.
                if (it.currentPage > 1) {
                    val value = groupList.value.orEmpty().toMutableList()
                    value.addAll(it.list)
                    groupList.postValue(value)
                } else {
                    groupList.postValue(it.list)
                }
            }
            .toResult(schedulerProvider.io())
            .toLiveData()

    /**
     * ignoreElement drops the returned user from the result. The new state only reaches observers
     * through user.
     */
    fun friendshipUser() =
        userInteractor.friendshipUser(user.value?.id.orEmpty())
            .doOnSuccess {
                user.postValue(it)
                userChanged = true
            }
            .ignoreElement()
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun deleteFriendship() =
        userInteractor.deleteFriendship(user.value?.id.orEmpty())
            .doOnComplete {
                // The friendship flags are cleared only if user already had a value. userChanged
                // is set either way.
                user.value?.let {
                    user.postValue(it.copy(friendshipByMe = false, friendshipStatusByMe = null))
                }
                userChanged = true
            }
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun getUser() =
        userInteractor.getUser()
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun addCv(cv: File) =
        userInteractor.addCv(cv)
            .doOnSuccess {
                // The returned model is converted with toUserList so it fits user's type.
                user.postValue(it.toUserList())
                userChanged = true
            }
            .ignoreElement()
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun deleteCv() =
        userInteractor.deleteCv()
            .doOnSuccess {
                user.postValue(it.toUserList())
                userChanged = true
            }
            .ignoreElement()
            .toResult(schedulerProvider.io())
            .toLiveData()

    /**
     * The reason code is passed through unchanged.
     */
    fun reportUser(reason: Int) =
        userInteractor.reportUser(user.value?.id.orEmpty(), reason)
            .toResult(schedulerProvider.io())
            .toLiveData()

    fun blockUser() =
        userInteractor.blockUser(user.value?.id.orEmpty())
            .toResult(schedulerProvider.io())
            .toLiveData()
}
