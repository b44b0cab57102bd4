/*
 * Maps workgroup operations onto REST calls through the injected RestRepository and turns the JSON
 * replies into domain models. Each method assembles query parameters, a JSON body or multipart
 * parts, sends them to an endpoint built from its ids or slugs, and maps the reply with the
 * matching mapper. Paged reads all unwrap the same reply shape (current page, page count, item
 * array) into a PagedResponseModel. Writes whose reply is not needed drop it with ignoreElement,
 * so callers get a Completable. The class keeps no state of its own beyond its constructor
 * arguments, so the calls are independent and need no set order.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonObject
import com.norlebex.data.entity.CommentEntity
import com.norlebex.data.entity.FileEntity
import com.norlebex.data.entity.UserListEntity
import com.norlebex.data.entity.WorkgroupEntity
import com.norlebex.data.repository.GroupsRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.CommentModel
import com.norlebex.domain.model.FileModel
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.ReportType
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds one mapper per entity/model pair. Each method uses the mapper that matches the kind of
 * item the endpoint returns, so a list of followers must go through userListMapper and not
 * workgroupMapper.
 */
class GroupsRepositoryImpl(private val workgroupMapper: IMapperWebService<WorkgroupEntity, WorkgroupModel>,
                           private val commentMapper: IMapperWebService<CommentEntity, CommentModel>,
                           private val userListMapper: IMapperWebService<UserListEntity, UserListModel>,
                           private val fileMapper: IMapperWebService<FileEntity, FileModel>,
                           private val restRepository: RestRepository): BaseRestRepository(), GroupsRepository {
    /**
     * The reason is sent as an integer built from the report type's id, so the JSON carries a
     * number rather than text. Any reply body is discarded.
     */
    override fun reportComment(groupId: String, commentId: String, reportType: ReportType): Completable {
        val body = JsonObject().apply {
            addProperty(PARAM_REASON, reportType.id.toInt())
        }
        return restRepository.postJson(getGroupReportComment(groupId, commentId), body).ignoreElement()
    }

    /**
     * Page and size are always sent, and each filter is added only when it is set. subscribedByMe
     * is sent only when true, so false means no filter at all rather than groups not subscribed
     * to. For example, text "dev", a null privacy filter, false, page 2 and size 20 produce
     * page=2, size=20 and text=dev.
     */
    override fun getGroups(text: String?, privacyFilter: String?, subscribedByMe: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<WorkgroupModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        if (privacyFilter != null) params[PARAM_TYPE] = privacyFilter
        if (subscribedByMe) params[PARAM_SUBSCRIBED_BY_ME] = subscribedByMe.toString()
        if (text != null) params[PARAM_TEXT] = text
        return restRepository.get(ENDPOINT_WORKGROUPS, params)
                .map {
                    // The reply must be an object holding the page, page-count and items keys. In
                    // Gson a missing key yields null, so calling asInt or asJsonArray on it
                    // throws. Inside map, that exception reaches subscribers as an error of the
                    // Single rather than a crash.
                    val actualPage = it.asJsonObject[PARAM_PAGE].asInt
                    val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
                    val list = workgroupMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                    return@map PagedResponseModel(actualPage, maxPage, list)
                }
    }

    /**
     * Lists the groups of another user, identified by hash. It sends only paging and no filters,
     * and reads the same paged reply shape as getGroups.
     */
    override fun getOtherUserGroups(hash: String, page: Int, pageSize: Int): Single<PagedResponseModel<WorkgroupModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        return restRepository.get(getEndpointUserSocialWorkgroups(hash), params)
        .map {
            val actualPage = it.asJsonObject[PARAM_PAGE].asInt
            val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
            val list = workgroupMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
            return@map PagedResponseModel(actualPage, maxPage, list)
        }
    }

    /**
     * Looks the group up by slug. getGroup below fetches a group by id from a different endpoint,
     * and both map the reply to a single WorkgroupModel.
     */
    override fun getGroupDetail(slug: String): Single<WorkgroupModel> {
        return restRepository.get(getGroupDetailEndpoint(slug), emptyMap())
                .map { workgroupMapper.toModel(it.asJsonObject) }
    }

    /**
     * Posts all four fields as a JSON body. The reply is mapped as the created group, so callers
     * receive its server-side form, including anything the server fills in.
     */
    override fun createGroup(type: String, title: String, intro: String, content: String): Single<WorkgroupModel> {
        val body = JsonObject().also {
            it.addProperty(PARAM_TYPE, type)
            it.addProperty(PARAM_TITLE, title)
            it.addProperty(PARAM_INTRO, intro)
            it.addProperty(PARAM_CONTENT, content)
        }
        return restRepository.postJson(ENDPOINT_USR_WORKGROUPS, body)
                .map { workgroupMapper.toModel(it.asJsonObject) }
    }

    /**
     * Uses multipart with no text fields and a single image part. The reply is mapped as the
     * updated group.
     */
    override fun sendGroupImage(hash: String, image: TypedFile): Single<WorkgroupModel> {
        return restRepository.multipart(getEndpointWorkgroupImageEndpoint(hash), emptyMap(), mapOf(Pair(PARAM_IMAGE, image)))
                .map { workgroupMapper.toModel(it.asJsonObject) }
    }

    /**
     * Paged comments for a group, mapped with commentMapper. sendComment posts to the same
     * endpoint.
     */
    override fun getGroupComments(slug: String, page: Int, pageSize: Int): Single<PagedResponseModel<CommentModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        return restRepository.get(getGroupCommentsApiEndpoint(slug), params)
                .map {
                    val actualPage = it.asJsonObject[PARAM_PAGE].asInt
                    val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
                    val list = commentMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                    return@map PagedResponseModel(actualPage, maxPage, list)

                }

    }

    override fun getGroupFollowers(slug: String, admin: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<UserListModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        // Admins read from a different users endpoint than other callers. Both replies share the
        // paged shape and are mapped to UserListModel.
        val endpoint = if (admin) getEndpointWorkgroupUsersEndpoint(slug) else getGroupUsersEndpoint(slug)
        return restRepository.get(endpoint, params)
                .map {
                    val actualPage = it.asJsonObject[PARAM_PAGE].asInt
                    val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
                    val list = userListMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                    return@map PagedResponseModel(actualPage, maxPage, list)

                }
    }

    /**
     * Paged files of a group, mapped with fileMapper and using the same paged shape as the other
     * lists.
     */
    override fun getGroupFiles(slug: String, page: Int, pageSize: Int): Single<PagedResponseModel<FileModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        return restRepository.get(getGroupFilesEndpoint(slug), params)
                .map {
                    val actualPage = it.asJsonObject[PARAM_PAGE].asInt
                    val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
                    val list = fileMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                    return@map PagedResponseModel(actualPage, maxPage, list)

                }
    }

    /**
     * Pages through the replies under one comment. The reply is mapped with commentMapper, just
     * like the top-level comment list.
     */
    override fun getCommentChildren(groupSlug: String, commentId: String, page: Int, pageSize: Int): Single<PagedResponseModel<CommentModel>> {
        val params: MutableMap<String, String> = mutableMapOf(Pair(PARAM_PAGE, page.toString()), Pair(PARAM_SIZE, pageSize.toString()))
        return restRepository.get(getGroupCommentsChildrenEnpoint(groupSlug, commentId), params)
                .map {
                    val actualPage = it.asJsonObject[PARAM_PAGE].asInt
                    val maxPage = it.asJsonObject[PARAM_MAX_PAGES].asInt
                    val list = commentMapper.toListModel(it.asJsonObject[PARAM_ITEMS].asJsonArray)
                    return@map PagedResponseModel(actualPage, maxPage, list)

                }
    }

    /**
     * PATCH with an empty JSON object, so the endpoint alone carries the action. The reply is
     * discarded.
     */
    override fun subscribeGroup(slug: String): Completable {
        return restRepository.patch(getGroupSubscribeEndpoint(slug), JsonObject()).ignoreElement()
    }

    /**
     * Mirrors subscribeGroup on the unsubscribe endpoint, again with an empty body.
     */
    override fun unsubscribeGroup(slug: String): Completable {
        return restRepository.patch(getGroupUnsubscribeEndpoint(slug), JsonObject()).ignoreElement()

    }

    /**
     * Always sent as multipart, even without a file. When parent is null the parent field is
     * omitted, and when file is null no file part is added. The content field is always present.
     */
    override fun sendComment(slug: String, file: TypedFile?, content: String, parent:String?): Completable {
        val params = mutableMapOf(Pair(PARAM_CONTENT, content))
        if (parent != null) params[PARAM_PARENT] = parent
        val multiParams = mutableMapOf<String, TypedFile>()
        if (file != null) multiParams[PARAM_FILE] = file
        return restRepository.multipart(getGroupCommentsApiEndpoint(slug), params, multiParams)
            .ignoreElement()
    }

    /**
     * Unlike the other comment writes, this keeps the reply and maps it to a comment model, so
     * callers receive the comment as the server returns it.
     */
    override fun likeComment(slug: String, commentId: String): Single<CommentModel> {
        return restRepository.patch(getLikeCommentEndpoint(slug, commentId), JsonObject())
                .map {
                    commentMapper.toModel(it.asJsonObject)
                }
    }

    /**
     * Deletes through an endpoint keyed by the group slug. deleteCommentByAdmin uses a separate
     * endpoint keyed by id.
     */
    override fun deleteComment(slug: String, commentId: String): Completable {
        return restRepository.delete(getDeleteCommentEndpoint(slug, commentId), emptyMap()).ignoreElement()
    }

    override fun deleteCommentByAdmin(id: String, commentId: String): Completable {
        return restRepository.delete(getDeleteCommentByAdminEndpoint(id, commentId), emptyMap()).ignoreElement()
    }

    /**
     * Sends the status id and the admin flag together in one PATCH body. The same endpoint serves
     * deleteFollower, which uses DELETE, so the HTTP verb decides the action.
     */
    override fun changeFollowerStatus(groupId: String, userId: String, status: StatusTypeModel, isAdmin: Boolean): Single<UserListModel> {
        val body = JsonObject().apply {
            addProperty(PARAM_STATUS, status.id)
            addProperty(PARAM_IS_ADMIN, isAdmin)
        }
        return restRepository.patch(getGroupModifyFollowerEndpoint(groupId, userId), body)
        .map {
            return@map userListMapper.toModel(it.asJsonObject)
        }

    }

    override fun deleteFollower(groupid: String, userId: String): Completable {
        return restRepository.delete(getGroupModifyFollowerEndpoint(groupid, userId), emptyMap()).ignoreElement()
    }

    /**
     * Sends the same four fields as createGroup, but by PATCH to an endpoint keyed by group id.
     * deleteGroup targets that same endpoint with DELETE.
     */
    override fun modifyGroup(groupId: String, type: String, title: String, intro: String, content: String): Single<WorkgroupModel> {
        val body = JsonObject().also {
            it.addProperty(PARAM_TYPE, type)
            it.addProperty(PARAM_TITLE, title)
            it.addProperty(PARAM_INTRO, intro)
            it.addProperty(PARAM_CONTENT, content)
        }
        return restRepository.patch(getGroupModifyEndpoint(groupId), body)
            .map {
                return@map workgroupMapper.toModel(it.asJsonObject)
            }
    }

    override fun deleteGroup(groupId: String): Completable {
        return restRepository.delete(getGroupModifyEndpoint(groupId), emptyMap()).ignoreElement()

    }

    /**
     * Fetches the group by id and maps the reply with workgroupMapper. Compare getGroupDetail,
     * which looks the group up by slug.
     */
    override fun getGroup(groupId: String): Single<WorkgroupModel> {
        return restRepository.get(getGroupEndpoint(groupId), emptyMap()).map { workgroupMapper.toModel(it.asJsonObject) }
    }


}
