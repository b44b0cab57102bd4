/*
 * Wraps ScheduleRepository for paged schedule items, returned as ArticleModel pages. The list,
 * filter and search calls share defaults of page 1 and page size 10, and save, detail and
 * subscribe act on one item by its slug.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.repository.ScheduleRepository
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.PagedResponseModel
import io.reactivex.Completable
import io.reactivex.Single

class SchedulerInteractor(private val scheduleRepository: ScheduleRepository){

    fun getScheduleList(savedByMe: Boolean, page: Int = 1, pageSize: Int = 10): Single<PagedResponseModel<ArticleModel>> {
        return scheduleRepository.getScheduleList(savedByMe,page, pageSize)
    }

    /**
     * The repository takes page and pageSize before the filter values, unlike this signature; keep
     * that order when changing either side. Null type, tags, since or until are passed on
     * unchanged.
     */
    fun getScheduleFilterList(savedByMe: Boolean, type:String?, tags: ArrayList<String>?, since: String?, until: String?, page: Int = 1, pageSize: Int = 10): Single<PagedResponseModel<ArticleModel>> {
        return scheduleRepository.getScheduleFilterList(savedByMe, page, pageSize, type, tags, since, until)
    }

    /**
     * With defaults, a call with only savedByMe and text asks for page 1 with 10 items.
     */
    fun getScheduleSearchList(savedByMe: Boolean, text: String, page: Int = 1, pageSize: Int = 10): Single<PagedResponseModel<ArticleModel>> {
        return scheduleRepository.getScheduleSearchList(savedByMe, page, pageSize, text)
    }

    fun saveSchedule(slug: String): Completable {
        return scheduleRepository.saveSchedule(slug)
    }

    fun getScheduleDetail(slug: String): Single<ArticleDetailModel> {
        return scheduleRepository.getScheduleDetail(slug)
    }
    /**
     * Returns the item's detail after subscribing, so callers can refresh their view from the
     * result instead of fetching again.
     */
    fun subscribeSchedule(slug: String,  quantity: Int) : Single<ArticleDetailModel> {
        return scheduleRepository.subscribeSchedule(slug, quantity)
    }

}
