/*
 * Reads and updates schedule entries over REST through the injected RestRepository. The three list
 * methods call the same list endpoint and differ only in the query parameters they add: plain
 * paging, optional filters, or a search text, each with the saved-by-me flag. Their JSON answers
 * become a PagedResponseModel through the article mapper, while detail and subscribe answers go
 * through the detail mapper. Save and subscribe send PATCH requests to endpoints built from the
 * entry slug.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonObject
import com.norlebex.data.entity.ArticleDetailEntity
import com.norlebex.data.entity.ArticleEntity
import com.norlebex.data.repository.ScheduleRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import io.reactivex.Completable
import io.reactivex.Single

class ScheduleRepositoryImpl(
        private val articleMapper: IMapperWebService<ArticleEntity, ArticleModel>,
        private val articleDetailmapper: IMapperWebService<ArticleDetailEntity, ArticleDetailModel>,
        private val restRepository: RestRepository
) : BaseRestRepository(), ScheduleRepository {

    /**
     * The Boolean flag is sent as the text true or false, and page and size are sent as decimal
     * text.
     */
    override fun getScheduleList(savedByMe: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<ArticleModel>> {
        val params = mapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString(),
            PARAM_SAVED_BY_ME to savedByMe.toString()
        )

        return restRepository.get(
            ENDPOINT_SCHEDULE_LIST,
            params
        ).map {
            PagedResponseModel(
                currentPage = it.asJsonObject.get(PARAM_PAGE).asInt,
                maxPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                list = articleMapper.toListModel(
                    it.asJsonObject.get(PARAM_ITEMS).asJsonArray
                )
            )
        }
    }

    override fun getScheduleFilterList(
            savedByMe: Boolean,
            page: Int,
            pageSize: Int,
            type: String?,
            tags: ArrayList<String>?,
            since: String?,
            until: String?
    ): Single<PagedResponseModel<ArticleModel>> {
        // The map is mutable so the optional filters below are added only when they are present.
        val params = mutableMapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString(),
            PARAM_SAVED_BY_ME to savedByMe.toString()
        )
        // A null, empty or whitespace-only type is left out, so no type key is sent.
        type.takeUnless { it.isNullOrBlank() }?.also { params[PARAM_TYPE] = it }
        // Each tag gets its own indexed key: tags ["a", "b"] become tags[0]=a and tags[1]=b. A
        // null or empty list adds no keys.
        tags?.forEachIndexed { index, tag -> params["tags[${index}]"] = tag }
        // Dates pass through unchanged. Only null leaves the key out, so an empty string is still
        // sent.
        since?.also { params[PARAM_SINCE] = it }
        until?.also { params[PARAM_UNTIL] = it }

        return restRepository.get(
            ENDPOINT_SCHEDULE_LIST,
            params
        ).map { PagedResponseModel(
            currentPage = it.asJsonObject.get(PARAM_PAGE).asInt,
            maxPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt,
            list = articleMapper.toListModel(
                it.asJsonObject.get(PARAM_ITEMS).asJsonArray
            )
        ) }
    }

    /**
     * The search text is always sent, even when it is empty.
     */
    override fun getScheduleSearchList(
        savedByMe: Boolean,
        page: Int,
        pageSize: Int,
        text: String
    ): Single<PagedResponseModel<ArticleModel>> {
        val params = mutableMapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString(),
            PARAM_SAVED_BY_ME to savedByMe.toString(),
            PARAM_TEXT to text
        )

        return restRepository.get(
            ENDPOINT_SCHEDULE_LIST,
            params
        ).map {
            PagedResponseModel(
                currentPage = it.asJsonObject.get(PARAM_PAGE).asInt,
                maxPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                list = articleMapper.toListModel(
                    it.asJsonObject.get(PARAM_ITEMS).asJsonArray
                )
            )
        }
    }

    /**
     * Sends an empty JSON object as the PATCH body and drops whatever the server returns, so
     * callers learn only success or failure.
     */
    override fun saveSchedule(slug: String): Completable {
        return restRepository.patch(
            getSaveScheduleEndpoint(slug),
            JsonObject()
        ).ignoreElement()
    }

    override fun getScheduleDetail(slug: String): Single<ArticleDetailModel> {
        return restRepository.get(
            getScheduleDetailEndpoint(slug),
            mutableMapOf()
        ).map { articleDetailmapper.toModel(it.asJsonObject) }
    }

    /**
     * The body carries only the user count. The answer is mapped as the entry's detail, so callers
     * get the entry as the server returns it after subscribing.
     */
    override fun subscribeSchedule(slug: String, quantity: Int): Single<ArticleDetailModel> {
        val request = JsonObject().apply {
            this.addProperty(
                PARAM_NUM_USERS,
                quantity
            )
        }
        return restRepository.patch(
            getSubscribeScheduleEndpoint(slug),
            request
        ).map { articleDetailmapper.toModel(it.asJsonObject) }
    }
}
