/*
 * Domain layer over GroupsRepository for workgroups and their comments, followers and files. Most
 * methods forward their arguments unchanged. Most comment writes chain the repository call with a
 * fetch of the first comment page, or of the parent's first reply page, so the caller gets the
 * refreshed list in one Single. Group creation and modification upload an optional image only
 * after the group call succeeds, using the id the repository returns.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.repository.GroupsRepository
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.ReportType
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappwebservices.model.Typed
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class GroupsInteractor(private val repository: GroupsRepository) {

    /**
     * Reports the comment identified by commentId within groupId with the given reason.
     */
    fun reportUser(groupId: String, commentId: String, reportType: ReportType): Completable {
        return repository.reportComment(groupId, commentId, reportType)
    }

    fun sendComment(
        slug: String,
        file: TypedFile?,
        content: String,
        parent: String?
    ): Single<PagedResponseModel<CommentModel>> {
        // After the send completes, the first comment page (page 1, size 10) is fetched. If the
        // send fails, nothing is fetched and the error propagates.
        return repository.sendComment(slug, file, content, parent)
            .andThen(getComments(slug))
    }

    /**
     * Defaults are page 1 and 15 items per page; a null text or privacyFilter is passed to the
     * repository as null.
     */
    fun getGroups(
        text: String? = null,
        privacyFilter: String? = null,
        subscribedByMe: Boolean = false,
        page: Int = 1,
        pageSize: Int = 15
    ): Single<PagedResponseModel<WorkgroupModel>> {
        return repository.getGroups(text, privacyFilter, subscribedByMe, page, pageSize)
    }

    fun getOtherUserGroups(
        hash: String,
        page: Int = 1,
        pageSize: Int = 15
    ): Single<PagedResponseModel<WorkgroupModel>> {
        return repository.getOtherUserGroups(hash, page, pageSize)
    }

    fun createGroup(
        type: String, title: String, intro: String, content: String, image: String?
    ): Completable {
        // The image upload needs the id of the newly created group, so it can only run after
        // creation. Its result is discarded through ignoreElement.
        return repository.createGroup(type, title, intro, content)
            .flatMapCompletable { group ->
                if (image != null) {
                    repository.sendGroupImage(group.id, TypedFile(Typed.IMAGE, File(image)))
                        .ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    }


    /**
     * Defaults are page 1 and 10 items per page; sendComment and both deleteComment overloads
     * reload with these defaults.
     */
    fun getComments(
        slug: String,
        page: Int = 1,
        pageSize: Int = 10
    ): Single<PagedResponseModel<CommentModel>> {
        return repository.getGroupComments(slug, page, pageSize)
    }

    fun getFollowers(
        slug: String,
        admin: Boolean,
        page: Int = 1,
        pageSize: Int = 10
    ): Single<PagedResponseModel<UserListModel>> {
        return repository.getGroupFollowers(slug, admin, page, pageSize)
    }


    fun getFiles(
        slug: String,
        page: Int = 1,
        pageSize: Int = 10
    ): Single<PagedResponseModel<FileModel>> =
        repository.getGroupFiles(slug, page, pageSize)

    fun getCommentChildren(
        groupSlug: String,
        commentId: String,
        page: Int = 1,
        pageSize: Int = 10
    ): Single<PagedResponseModel<CommentModel>> {
        return repository.getCommentChildren(groupSlug, commentId, page, pageSize)
    }

    fun getGroupDetail(slug: String): Single<WorkgroupModel> =
        repository.getGroupDetail(slug)

    fun subscribeGroup(slug: String): Completable =
        repository.subscribeGroup(slug)

    fun unsubscribeGroup(slug: String): Completable =
        repository.unsubscribeGroup(slug)

    fun likeComment(slug: String, commentId: String): Single<CommentModel> =
        repository.likeComment(slug, commentId)

    /**
     * Uses the repository's admin deletion, keyed by the group id. The slug is used only to reload
     * the first comment page afterwards.
     */
    fun deleteComment(id: String, commentId: String, slug: String): Single<PagedResponseModel<CommentModel>> {
        return repository.deleteCommentByAdmin(id, commentId)
            .andThen(getComments(slug))
    }


    fun deleteComment(
        slug: String,
        commentId: String
    ): Single<PagedResponseModel<CommentModel>> {
        return repository.deleteComment(slug, commentId)
            .andThen(getComments(slug))
    }

    fun changeFollowerStatus(
        groupId: String,
        userId: String,
        status: StatusTypeModel,
        isAdmin: Boolean
    ): Single<UserListModel> {
        return repository.changeFollowerStatus(groupId, userId, status, isAdmin)
    }

    fun deleteFollower(
        groupId: String,
        userId: String
    ): Completable {
        return repository.deleteFollower(groupId, userId)
    }

    fun modifyGroup(
        groupId: String,
        type: String,
        title: String,
        intro: String,
        content: String,
        image: String?
    ): Single<WorkgroupModel> {
        // With an image, the emitted group is whatever sendGroupImage returns. Without one, it is
        // the group returned by the modify call.
        return repository.modifyGroup(groupId, type, title, intro, content)
            .flatMap { group ->
                if (image != null) {
                    repository.sendGroupImage(group.id, TypedFile(Typed.IMAGE, File(image)))
                } else {
                    Single.just(group)
                }
            }

    }

    fun deleteGroup(
        groupId: String
    ): Completable {
        return repository.deleteGroup(groupId);
    }

    fun getGroupInfo(
        groupId: String
    ): Single<WorkgroupModel> {
        return repository.getGroup(groupId)
    }

    fun deleteCommentDetail(
        slug: String,
        commentId: String,
        parentId: String
    ): Single<PagedResponseModel<CommentModel>> {
        // After the reply is deleted, the parent's first page of children (page 1, size 10) is
        // reloaded instead of the top-level comments.
        return repository.deleteComment(slug, commentId)
            .andThen(repository.getCommentChildren(slug, parentId,
                1, 10))
    }

    fun deleteCommentDetailParent(
        slug: String,
        commentId: String,
        parentId: String
    ): Completable {
        return repository.deleteComment(slug, commentId)
    }

    fun sendCommentDetail(
        slug: String,
        parentId: String,
        content: String
    ): Single<PagedResponseModel<CommentModel>> {
        // The reply is posted with no file under parentId, then page 1 of that parent's children,
        // 10 per page, is returned.
        return repository.sendComment(slug, null, content, parentId)
            .andThen(repository.getCommentChildren(slug, parentId, 1, 10))
    }
}
