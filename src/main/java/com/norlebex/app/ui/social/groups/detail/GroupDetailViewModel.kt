/*
 * Holds the state for a group detail screen: the group, the signed-in user, and three paged lists
 * (comments, followers and files) that are loaded through the interactors. Each loader asks for
 * the page after its stored current page and records the page counts from the response. A first
 * page replaces its list, and any later page is appended to it. currentList builds one adapter
 * list for the selected tab from these values, showing more than the group itself only when the
 * user's subscription is ACCEPTED. Public actions wrap their Rx call with toResult on the io
 * scheduler and hand it to the screen as a SingleLiveEvent.
 */
package com.norlebex.app.ui.social.groups.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.app.ui.social.groups.detail.adapter.CurrentTab
import com.norlebex.app.ui.social.groups.detail.adapter.GroupDetailListable
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.CommentFileModel
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.ReportType
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WorkgroupModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Both interactors come in through the constructor; every network call below goes through one of
 * them.
 */
class GroupDetailViewModel(
        private val groupsInteractor: GroupsInteractor,
        private val userInteractor: UserInteractor) : BaseViewModel() {

    /**
     * The screen must set this before calling actions that read group.value; when it is null they
     * send an empty slug or id.
     */
    var group = MutableLiveData<WorkgroupModel>()
    val user = MutableLiveData<UserModel>()

    /**
     * Starts as an empty CommentFileModel rather than null, so the wall list carries a file entry
     * after the group for accepted members; sendComment attaches its file only to top-level
     * comments.
     */
    var currentFile = MutableLiveData<CommentFileModel>(CommentFileModel())
    var downloadId: Long? = null
    /**
     * Filled by getPermissions during getGroupDetails; it stays empty until that call succeeds.
     */
    var userPermissions: List<PermissionTypeModel> = emptyList()

    val blockOrReportSelected = MutableLiveData<List<ChooserListable>>()
    val reportTypeSelected = MutableLiveData<List<ChooserListable>>()

    /*
    * Comments
    * */

    private val _comments = MutableLiveData<List<CommentModel>>()
    /**
     * commentsCurrentPage is the last page received, so a request asks for it plus one; starting
     * at 0 makes the first request ask for page 1.
     */
    var commentsMaxPages = 0
    var commentsCurrentPage = 0

    /*
    * Followers
    * */

    private val _followers = MutableLiveData<List<UserListModel>>()
    /**
     * Updated from each followers response, in the same way as the comment counters.
     */
    var followersMaxPages = 0
    var followersCurrentPage = 0

    /*
 * Files
 * */

    private val _files = MutableLiveData<List<FileModel>>()
    /**
     * Updated from each files response, in the same way as the comment counters.
     */
    var filesMaxPages = 0
    var filesCurrentPage = 0

    /*
    * Current list
    * */

    val currentTab = MutableLiveData(CurrentTab.WALL)
    /**
     * Transformations.map runs only when currentTab emits, so it reads the group and list values
     * as they are at that moment. Posting new comments, followers or files does not make it emit
     * again on its own. Any tab other than FOLLOWERS or FILES falls through to the wall list.
     */
    val currentList: LiveData<List<GroupDetailListable>> = Transformations.map(currentTab) { tab ->
        when (tab) {
            CurrentTab.FOLLOWERS -> getGroupDetailFollowers()
            CurrentTab.FILES -> getGroupDetailFiles()
            else -> getGroupDetailFromComments()
        }
    }

    /**
     * Gives the group alone unless the subscription status is ACCEPTED; a null group gives an
     * empty list.
     */
    private fun getGroupDetailFiles(): List<GroupDetailListable> {
        val files = _files.value
        return group.value?.let {
            if (it.subscribedStatusdByMe == StatusTypeModel.ACCEPTED) {
                listOfNotNull(it) + (files ?: emptyList())
            } else {
                listOfNotNull(it)
            }
        } ?: emptyList()
    }

    /**
     * The header is the group; followers follow it only for accepted members. A pending member of
     * a private group sees just the group.
     */
    private fun getGroupDetailFollowers(): List<GroupDetailListable> {
        val followers = _followers.value
        return group.value?.let {
            if (it.subscribedStatusdByMe == StatusTypeModel.ACCEPTED) {
                listOfNotNull(it) + (followers ?: emptyList())
            } else {
                listOfNotNull(it)
            }
        } ?: emptyList()
    }

    /**
     * Builds the wall list for accepted members as group, current file, then comments, with
     * listOfNotNull dropping a null file.
     */
    private fun getGroupDetailFromComments(): List<GroupDetailListable> {
        return group.value?.let {
            if (it.subscribedStatusdByMe == StatusTypeModel.ACCEPTED) {
                listOfNotNull(it, currentFile.value) + (_comments.value ?: emptyList())
            } else {
                listOfNotNull(it)
            }
        } ?: emptyList()
    }

    /*
    * User actions
    * */

    fun getGroupDetails(group: WorkgroupModel): SingleLiveEvent<ResultEvent> {
        // mergeArrayDelayError subscribes to all five loads and holds back any error until every
        // one has ended, so one failing request does not cancel the others. Admins fetch followers
        // by group id, and everyone else fetches them by slug.
        val completable = Completable.mergeArrayDelayError(
            getComments(group.slug),
            getFollowers(if (group.adminByMe) group.id else group.slug, group.adminByMe),
            getFiles(group.slug),
            getUser(),
            getPermissions()
        )

        return completable.toResult(schedulerProvider.io()).toLiveData()
    }

    /* Comments */

    private fun getComments(slug: String): Completable {
        // With commentsCurrentPage at 2, this asks for page 3, and updateComments appends the
        // result.
        return groupsInteractor
            .getComments(slug, commentsCurrentPage + 1)
            .doOnSuccess { updateComments(it) }
            .ignoreElement()
    }

    private fun getFollowers(slug: String, admin: Boolean): Completable {
        return groupsInteractor.getFollowers(slug, admin, followersCurrentPage + 1)
            .doOnSuccess { response ->
                followersCurrentPage = response.currentPage
                followersMaxPages = response.maxPages
                // Any page after the first is appended to the current list. Page 1 replaces it, so
                // going back to page 0 and loading again starts over.
                if (response.currentPage > 1) {
                    val list = (_followers.value ?: emptyList()).toMutableList()
                    list.addAll(response.list)
                    _followers.postValue(list)
                } else {
                    _followers.postValue(response.list)
                }
            }
            .ignoreElement()
    }

    private fun getFiles(slug: String): Completable {
        return groupsInteractor
            .getFiles(slug, filesCurrentPage + 1)
            .doOnSuccess { result ->
                filesCurrentPage = result.currentPage
                filesMaxPages = result.maxPages
                // Uses the same append-or-replace rule as the followers loader.
                if (result.currentPage > 1) {
                    val list = (_files.value ?: emptyList()).toMutableList()
                    list.addAll(result.list)
                    _files.postValue(list)
                } else {
                    _files.postValue(result.list)
                }
            }
            .ignoreElement()
    }

    private fun getUser(): Completable {
        return userInteractor.getUser()
            .doOnSuccess {
                // postValue is used because the success callback may run off the main thread.
                user.postValue(it)
            }
            .ignoreElement()
    }

    private fun getPermissions(): Completable {
        // Keeps the permission list in a plain field rather than LiveData, so nothing is notified
        // when it changes.
        return userInteractor.getUserPermission().doOnSuccess {
            userPermissions = it
        }.ignoreElement()
    }

    /**
     * Loads the next comments page alone, outside the merged first load.
     */
    fun getCommentsResult(slug: String): SingleLiveEvent<ResultEvent> {
        return getComments(slug).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Passes the caller's key and admin flag straight through; callers pick an id or a slug the
     * way getGroupDetails does.
     */
    fun getFollowersResult(slug: String, admin: Boolean): SingleLiveEvent<ResultEvent> {
        return getFollowers(slug, admin).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Loads the next files page alone, outside the merged first load.
     */
    fun getFilesResult(slug: String): SingleLiveEvent<ResultEvent> {
        return getFiles(slug).toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Calls unsubscribe or subscribe depending on the model passed in, not on group.value, and
     * posts a flipped copy once the call completes.
     */
    fun subscribeUnsubscribeGroup(workgroup: WorkgroupModel): SingleLiveEvent<ResultEvent> {
        val isSubscribed = workgroup.subscribedByMe

        return (if (isSubscribed) groupsInteractor.unsubscribeGroup(workgroup.slug)
        else groupsInteractor.subscribeGroup(workgroup.slug))
            .doOnComplete {
                group.postValue(
                    workgroup.copy(
                        subscribedByMe = !isSubscribed,
                        subscribedStatusdByMe = if (!isSubscribed) {
                            // Subscribing to a PRIVATE group gives PENDING, which hides the lists;
                            // any other type gives ACCEPTED. Unsubscribing clears the status to
                            // null.
                            if (workgroup.type == WorkgroupTypeModel.PRIVATE) StatusTypeModel.PENDING else StatusTypeModel.ACCEPTED
                        } else {
                            null
                        }
                    )
                )
            }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }


    /**
     * A reply (non-null parent) never carries the current file. The response is a comment page fed
     * to updateComments, so a page 1 response replaces the whole list.
     */
    fun sendComment(comment: String, parent: String?): SingleLiveEvent<ResultObject<PagedResponseModel<CommentModel>>> {
        val single = groupsInteractor.sendComment(
            slug = group.value?.slug ?: "",
            file = if (parent == null) currentFile.value?.file else null,
            content = comment,
            parent = parent
        ).doOnSuccess { updateComments(it) }

        return single.toResult(schedulerProvider.io()).toLiveData()
    }

    fun likeComment(comment: CommentModel): SingleLiveEvent<ResultObject<CommentModel>> {
        val single = groupsInteractor.likeComment(
            slug = group.value?.slug ?: "",
            commentId = comment.id
        ).doOnSuccess { updatedComment ->
            val comments = _comments.value
            val commentsList = comments?.toMutableList()
            // If no comment with this id is loaded, the list is left untouched.
            val commentIndex = commentsList?.indexOfFirst { it.id == comment.id }
            if (commentsList != null && commentIndex != null && commentIndex >= 0) {
                commentsList[commentIndex] = updatedComment
                _comments.postValue(commentsList)
            }

        }
        return single.toResult(schedulerProvider.io()).toLiveData()
    }

    fun deleteComment(comment: CommentModel): SingleLiveEvent<ResultObject<PagedResponseModel<CommentModel>>> {
        // Admins delete through a call that also takes the group id; other users delete by slug
        // only. Both return a comment page.
        val single =
            if (group.value?.adminByMe == true) groupsInteractor.deleteComment(
                id = group.value?.id ?: "",
                commentId = comment.id,
                slug = group.value?.slug ?: ""
            )
            else groupsInteractor.deleteComment(
                slug = group.value?.slug ?: "",
                commentId = comment.id
            )

        return single.doOnSuccess { updateComments(it) }.toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * Moves both counters to the response's values. Example: a response with currentPage 1
     * replaces the list, while currentPage 3 appends its items.
     */
    private fun updateComments(comments: PagedResponseModel<CommentModel>) {
        commentsCurrentPage = comments.currentPage
        commentsMaxPages = comments.maxPages

        if (commentsCurrentPage > 1) {
            val newList = (_comments.value ?: emptyList()).toMutableList()
            newList.addAll(comments.list)
            _comments.postValue(newList)
        } else {
            _comments.postValue(comments.list)
        }
    }

    /**
     * Sends the follower's present status, or PENDING if it is null, and their admin flag, or
     * false if it is null. The matching follower is then swapped for the returned user by id.
     */
    fun changeFollowerStatus(follower: UserListModel): SingleLiveEvent<ResultObject<UserListModel>> =
        groupsInteractor.changeFollowerStatus(
            groupId = group.value?.id ?: "",
            userId = follower.id,
            status = follower.groupStatus ?: StatusTypeModel.PENDING,
            isAdmin = follower.isGroupAdmin ?: false
        )
            .doOnSuccess { newUser ->
                val list = _followers.value
                val currentList = list?.toMutableList()
                val currentUserIndex = currentList?.indexOfFirst { it.id == follower.id }
                if (currentList != null && currentUserIndex != null && currentUserIndex >= 0) {
                    currentList[currentUserIndex] = newUser
                    _followers.postValue(currentList)
                }
            }.toResult(schedulerProvider.io()).toLiveData()

    /**
     * Removes the follower locally only after the delete completes; an unknown id leaves the list
     * as it is.
     */
    fun deleteFollower(userId: String) =
        groupsInteractor.deleteFollower(group.value?.id ?: "", userId)
            .doOnComplete {
                val currentList = _followers.value?.toMutableList()
                val currentIndex = currentList?.indexOfFirst { it.id == userId }

                if (currentList != null && currentIndex != null && currentIndex >= 0) {
                    currentList.removeAt(currentIndex)
                    _followers.postValue(currentList)
                }
            }
            .toResult(schedulerProvider.io())
            .toLiveData()

    /**
     * Passes the user lookup through with no local state change.
     */
    fun getUserDetail(userId: String): SingleLiveEvent<ResultObject<UserListModel>> {
        return userInteractor.getUserSocialDetail(userId)
            .toResult(schedulerProvider.io())
            .toLiveData()
    }


    /**
     * Refreshes the group by its current slug and posts it; currentList is not rebuilt until the
     * tab emits again.
     */
    fun getGroupDetail(): SingleLiveEvent<ResultObject<WorkgroupModel>> {
        return groupsInteractor.getGroupDetail(
            slug = group.value?.slug ?: ""
        )
            .doOnSuccess { group.postValue(it) }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    /* Report */

    fun reportUser(groupId: String, commentId: String, reportType: ReportType) =
        groupsInteractor.reportUser(groupId, commentId, reportType).toResult(schedulerProvider.io()).toLiveData()

    /**
     * Passes the block request through with no local state change.
     */
    fun blockUser(userId: String) = userInteractor.blockUser(userId).toResult(schedulerProvider.io()).toLiveData()
}
