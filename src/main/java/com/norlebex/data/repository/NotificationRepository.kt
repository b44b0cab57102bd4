/*
 * Declares paged reads of alerts and of activity notifications.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.NotificationModel
import com.norlebex.domain.model.PagedResponseModel
import io.reactivex.Single

interface NotificationRepository {
    /**
     * page defaults to 1 but pageSize has no default. A call that skips page must therefore name
     * pageSize, as in getAlertList(pageSize = 20), which asks for page 1.
     */
    fun getAlertList(page: Int = 1, pageSize: Int): Single<PagedResponseModel<NotificationModel>>
    fun getActivityList(page: Int = 1, pageSize: Int): Single<PagedResponseModel<NotificationModel>>

}
