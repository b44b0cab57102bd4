/*
 * Holds the state of a schedule detail screen: the loaded article and two permission flags, each
 * changed as a side effect of an interactor call. Each method passes the io scheduler to toResult
 * and hands the outcome to the view as a one-shot SingleLiveEvent. The article must already be set
 * before saveArticle can reflect a save locally. The permission flags stay false until
 * getUserPermissions succeeds.
 */
package com.norlebex.app.ui.schedule.detail

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.PermissionTypeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

class ScheduleDetailViewModel(private val schedulerInteractor: SchedulerInteractor,
                              private val userInteractor: UserInteractor) : BaseViewModel() {

    val article = MutableLiveData<ArticleDetailModel>()
    /**
     * Starts false, so save and subscribe actions count as not allowed until permissions arrive.
     */
    val savePermission = MutableLiveData<Boolean>(false)
    val subscribePermission = MutableLiveData<Boolean>(false)

    /**
     *  Check the required permissions
     */
    fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> {
        return userInteractor.getUserPermission().doOnSuccess {
            // postValue lets these flag updates come from a background thread.
            savePermission.postValue(it.contains(PermissionTypeModel.ARTICLE_ACTION_SAVE))
            subscribePermission.postValue(it.contains(PermissionTypeModel.ARTICLE_ACTION_SUBSCRIBE))
        }.toResult(schedulerProvider.io()).toLiveData()
    }

    fun saveArticle(slug: String): SingleLiveEvent<ResultEvent> {
        return schedulerInteractor.saveSchedule(slug)
            .doOnComplete {
                // If no article has been set yet, the save still runs but nothing local changes.
                article.value?.let {
                    // Flips savedByMe locally, so true becomes false and false becomes true,
                    // instead of reloading the article.
                    article.postValue(it.copy(savedByMe = !it.savedByMe))
                }
            }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    fun subscribeArticle(slug: String, quantity: Int): SingleLiveEvent<ResultObject<ArticleDetailModel>> {
        return schedulerInteractor.subscribeSchedule(slug, quantity).doOnSuccess {
            // Replaces the whole article with the one returned by the subscribe call.
            article.postValue(it)
        }.toResult(schedulerProvider.io()).toLiveData()
    }


}
