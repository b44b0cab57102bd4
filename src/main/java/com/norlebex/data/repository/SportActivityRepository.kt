/*
 * Declares the remote sport-activity operations: paged listing, sending one or many activities,
 * and deleting by id.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.SportActivityModel
import io.reactivex.Completable
import io.reactivex.Single

interface SportActivityRepository {
    fun getActivityList(page: Int, pageSize: Int): Single<PagedResponseModel<SportActivityModel>>
    /**
     * Returns the activity as sent back, while sendMultipleActivities only signals completion or
     * error.
     */
    fun sendActivity(activityModel: SportActivityModel): Single<SportActivityModel>
    fun deleteActivity(id:String): Completable
    /**
     * Gives no per-item result, so the caller cannot tell which activities were sent.
     */
    fun sendMultipleActivities(activityList: List<SportActivityModel>): Completable

}
