/*
 * Declares the workgroup operations: listing, reading, creating, changing and deleting groups,
 * plus their followers, comments and files. Paged lists take page and pageSize and return a
 * PagedResponseModel. Actions with no useful result are Completable, which reports only completion
 * or error. Calls that change a group, comment or follower return the updated model instead.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.ReportType
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Single

interface GroupsRepository{
    fun getGroups(search: String?, type: String?, subscribedByMe: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<WorkgroupModel>>
    fun getGroupFiles(id: String, page: Int, pageSize: Int): Single<PagedResponseModel<FileModel>>
    fun getGroupComments(id: String, page: Int, pageSize: Int): Single<PagedResponseModel<CommentModel>>
    /**
     * Takes both the group id and the parent comment id, paging that comment's replies separately
     * from getGroupComments.
     */
    fun getCommentChildren(id: String, idChildren: String, page: Int, pageSize: Int): Single<PagedResponseModel<CommentModel>>
    fun getGroup(id: String): Single<WorkgroupModel>
    fun subscribeGroup(id: String): Completable
    fun unsubscribeGroup(id: String): Completable
    /**
     * Has the same signature and result type as getGroup.
     */
    fun getGroupDetail(id: String): Single<WorkgroupModel>
    fun getGroupFollowers(id: String, admin: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<UserListModel>>
    /**
     * Returns the follower's updated UserListModel, so the caller can replace its copy without
     * reloading the list.
     */
    fun changeFollowerStatus(groupId: String, userId: String, status: StatusTypeModel, isAdmin: Boolean): Single<UserListModel>
    fun deleteFollower(groupId: String, userId: String): Completable
    /**
     * file and parentId are nullable, so a comment can be sent without an attachment or a parent.
     */
    fun sendComment(id: String, file: TypedFile?, content: String, parentId: String?): Completable
    /**
     * type is a plain String here, while WorkgroupModel holds a WorkgroupTypeModel.
     */
    fun createGroup(type: String, title: String, intro: String, content: String): Single<WorkgroupModel>
    /**
     * Takes the same fields as createGroup plus the group id, and returns the resulting
     * WorkgroupModel.
     */
    fun modifyGroup(id: String, type: String, title: String, intro: String, content: String): Single<WorkgroupModel>
    fun deleteGroup(id: String): Completable
    fun getOtherUserGroups(id: String, page: Int, pageSize: Int): Single<PagedResponseModel<WorkgroupModel>>
    fun likeComment(groupId: String, commentId: String): Single<CommentModel>
    fun deleteComment(groupId: String, commentId: String): Completable
    /**
     * Same parameters as deleteComment but a separate call, so the caller must choose between the
     * two.
     */
    fun deleteCommentByAdmin(groupId: String, commentId: String): Completable
    fun reportComment(groupId: String, commentId: String, reportType: ReportType): Completable
    fun sendGroupImage(groupId: String, image: TypedFile): Single<WorkgroupModel>
}
