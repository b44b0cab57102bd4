/*
 * Fetches one page of notifications from a shared notifications endpoint, sending a type value
 * that picks alert or activity entries. Each method builds page, size and type query parameters,
 * hands them to the injected RestRepository, and maps the JSON answer into a PagedResponseModel
 * whose items pass through the notification mapper.
 */
package com.norlebex.data.repository.rest

import com.norlebex.data.entity.NotificationEntity
import com.norlebex.data.repository.NotificationRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.NotificationModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import io.reactivex.Single

class NotificationRepositoryImpl(
        private val notificationMapper: IMapperWebService<NotificationEntity, NotificationModel>,
        private val restRepository: RestRepository
) : BaseRestRepository(), NotificationRepository {

    /**
     * Asking for page 3 of size 20 sends page=3, size=20 and the alert type. The same page key is
     * read back from the answer, so currentPage is what the server reports.
     */
    override fun getAlertList(page: Int, pageSize: Int): Single<PagedResponseModel<NotificationModel>> {
        val params = mapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString(),
            PARAM_TYPE to TYPE_ALERT
        )
        return restRepository.get(
            ENDPOINT_NOTIFICATIONS,
            params
        ).map {
            // If the page, max pages or items field is missing, the code throws inside map, so the
            // Single ends in that error and emits no partial page.
            PagedResponseModel(
                currentPage = it.asJsonObject.get(PARAM_PAGE).asInt,
                maxPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                list = notificationMapper.toListModel(
                    it.asJsonObject.get(PARAM_ITEMS).asJsonArray
                )
            )
        }
    }

    override fun getActivityList(page: Int, pageSize: Int): Single<PagedResponseModel<NotificationModel>> {
        val params = mapOf(
            PARAM_PAGE to page.toString(),
            PARAM_SIZE to pageSize.toString(),
            PARAM_TYPE to TYPE_ACTIVITY
        )

        // Differs from getAlertList only in the type value it sends.
        return restRepository.get(ENDPOINT_NOTIFICATIONS, params)
            .map { PagedResponseModel(
                currentPage = it.asJsonObject.get(PARAM_PAGE).asInt,
                maxPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt,
                list = notificationMapper.toListModel(
                    it.asJsonObject.get(PARAM_ITEMS).asJsonArray
                )
            ) }
    }
}
