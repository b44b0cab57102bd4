/*
 * Declares the schedule (article) operations: paged listing, filtering and text search, plus
 * detail, signing up and saving by slug.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.PagedResponseModel
import io.reactivex.Completable
import io.reactivex.Single

interface ScheduleRepository{

    fun getScheduleList(savedByMe: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<ArticleModel>>
    /**
     * Detail is looked up by slug, not by id, and returns the richer ArticleDetailModel.
     */
    fun getScheduleDetail(slug: String): Single<ArticleDetailModel>
    /**
     * Returns the updated detail, so the caller can refresh the screen without another
     * getScheduleDetail call.
     */
    fun subscribeSchedule(slug: String, place: Int): Single<ArticleDetailModel>
    /**
     * since and until are passed as strings. tags must be an ArrayList, not any List.
     */
    fun getScheduleFilterList(savedByMe: Boolean, page: Int, pageSize: Int, type: String?, tags: ArrayList<String>?, since: String?, until: String?): Single<PagedResponseModel<ArticleModel>>
    /**
     * text is non-null, unlike the nullable filters of getScheduleFilterList.
     */
    fun getScheduleSearchList(savedByMe: Boolean, page: Int, pageSize: Int, text: String): Single<PagedResponseModel<ArticleModel>>
    /**
     * Gives only completion or error; any saved state must be fetched again if needed.
     */
    fun saveSchedule(slug: String): Completable

}
