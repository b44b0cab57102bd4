/*
 * ViewModel for one comment thread that keeps the group, the parent comment and the paged child
 * comments. Each action calls GroupsInteractor or UserInteractor on the io scheduler and exposes
 * the result as LiveData. Successful loads, sends and deletes pass their paged response to
 * updateComments. comments merges the parent comment with its children. group and comment should
 * be set before any call, since their slug and id go into each request.
 */
package com.norlebex.app.ui.social.groups.detail.comment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.UserModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult

class CommentDetailViewModel(
  private val interactor: GroupsInteractor,
  private val userInteractor: UserInteractor
) : BaseViewModel() {

  val user = MutableLiveData<UserModel>()
  val group = MutableLiveData<WorkgroupModel>()
  var comment: MutableLiveData<CommentModel> = MutableLiveData()
  private val _commentsChild = MutableLiveData<List<CommentModel>>()
  /**
   * Keeps the running list that later pages append to. postValue updates _commentsChild
   * asynchronously, so its value could still lack a page that is waiting to be delivered.
   */
  private var latestChildren: List<CommentModel> = emptyList()
  // Parent comment (if any) followed by its child comments
  val comments = MediatorLiveData<List<CommentModel>>().apply {
    // Both sources share these captured variables, so each emission rebuilds the whole list from
    // whichever side changed. A null parent is dropped.
    var currentList: List<CommentModel> = emptyList()
    var commentParent: CommentModel? = null
    addSource(_commentsChild) {
      currentList = it
      postValue(listOfNotNull(commentParent) + currentList)
    }
    addSource(comment) {
      commentParent = it
      postValue(listOfNotNull(commentParent) + currentList)
    }
  }
  /**
   * Set from each paged response. loadComments asks for currentPage + 1, so starting from 0 the
   * first load requests page 1.
   */
  var currentPage = 0
  var maxPages = 0

  /**
   * Set after a successful send, delete or like. Nothing here clears it again.
   */
  var commentUpdated = false

  var downloadId: Long? = null

  fun loadComments() = (
    interactor.getCommentChildren(
      group.value?.slug ?: "",
      comment.value?.id ?: "",
      currentPage + 1
    )
      .doOnSuccess {
        updateComments(it)
      }
      .toResult(schedulerProvider.io())
  ).toLiveData()

  fun deleteComment(commentModel: CommentModel) = (
    interactor.deleteCommentDetail(
      group.value?.slug ?: "",
      commentModel.id,
      this.comment.value?.id ?: ""
    ).doOnSuccess {
      updateComments(it)
      commentUpdated = true
      // Adjusts the parent's count locally without reloading it, so 5 becomes 4.
      this.comment.value?.let {
        this.comment.postValue(it.copy(childrenNum = (it.childrenNum - 1)))
      }
    }
      .toResult(schedulerProvider.io())
  ).toLiveData()

  fun deleteCommentParent(commentModel: CommentModel) = (
    interactor.deleteCommentDetailParent(
      group.value?.slug ?: "",
      commentModel.id,
      this.comment.value?.id ?: ""
    )
      .toResult(schedulerProvider.io())
  ).toLiveData()

  fun sendComment(content: String, parentId: String) = (
    interactor.sendCommentDetail(
      group.value?.slug ?: "",
      parentId,
      content
    )
      .doOnSuccess {
        updateComments(it)
        commentUpdated = true
        this.comment.value?.let {
          this.comment.postValue(it.copy(childrenNum = (it.childrenNum + 1)))
        }
      }
      .toResult(schedulerProvider.io())
  ).toLiveData()

  fun likeComment(commentModel: CommentModel) = (
    interactor.likeComment(
      group.value?.slug ?: "",
      commentModel.id
    )
      .doOnSuccess {
        // The response is posted as the parent comment.
        this.comment.postValue(it)
        commentUpdated = true
      }
      .toResult(schedulerProvider.io())
  ).toLiveData()

  private fun updateComments(pagedResponse: PagedResponseModel<CommentModel>) {
    currentPage = pagedResponse.currentPage
    maxPages = pagedResponse.maxPages
    // doOnSuccess runs on io threads, so this lock guards the read and then the write of
    // latestChildren.
    synchronized(this) {
      // With 10 children held, page 2 with 10 items gives 20. Page 1 or lower replaces the whole
      // list.
      if (pagedResponse.currentPage > 1) {
        val newList = latestChildren.toMutableList()
        newList.addAll(pagedResponse.list)
        latestChildren = newList
        _commentsChild.postValue(newList)
      } else {
        latestChildren = pagedResponse.list
        _commentsChild.postValue(pagedResponse.list)
      }
    }
  }

  fun getUserDetail(userId: String) = (
    userInteractor.getUserSocialDetail(userId)
      .toResult(schedulerProvider.io())
  ).toLiveData()

  fun getUserPermissions() = (
    userInteractor.getUserPermissions()
      .toResult(schedulerProvider.io())
  ).toLiveData()
}
