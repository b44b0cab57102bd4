package com.norlebex.data.repository

import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.PagedResponseModel
import io.reactivex.Completable
import io.reactivex.Single

interface ScheduleRepository{

    fun getScheduleList(searchA: Boolean, page: Int, pageSize: Int): Single<PagedResponseModel<ArticleModel>>
    fun getScheduleDetail(slug: String): Single<ArticleDetailModel>
    /**
     * Subscribes by slug and place, emitting an ArticleDetailModel.
     */
    fun subscribeSchedule(slug: String, place: Int): Single<ArticleDetailModel>
    /**
     * Month and year are passed as strings. filters must be an ArrayList, not any List.
     */
    fun getScheduleFilterList(filterA: Boolean, page: Int, pageSize: Int, slug: String?, filters: ArrayList<String>?, aMonth: String?, aYear: String?): Single<PagedResponseModel<ArticleModel>>
    fun getScheduleSearchList(filterA: Boolean, page: Int, pageSize: Int, query: String): Single<PagedResponseModel<ArticleModel>>
    fun saveSchedule(slug: String): Completable

}
