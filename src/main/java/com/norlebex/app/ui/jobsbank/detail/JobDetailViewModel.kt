/*
 * Holds one job offer for a detail screen and lets the screen mark it as a favorite. At
 * construction it reads the user's permissions once and keeps a flag for whether they include job
 * subscription. Favoriting sends the job through the jobs interactor, publishes the returned job
 * to the observed live data and marks the view model as updated.
 */
package com.norlebex.app.ui.jobsbank.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.JobsInteractor
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.PermissionTypeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import kotlinx.coroutines.launch

class JobDetailViewModel(
    private val jobsInteractor: JobsInteractor,
    private val preferencesInteractor: PreferencesInteractor
) : BaseViewModel() {

    private val job = MutableLiveData<JobModel>()
    var inscriptionPermission = false
    /**
     * Becomes true after any successful favorite call and is never reset here.
     */
    var updated: Boolean = false

    init {
        // Checks whether the user is allowed to subscribe to job offers
        viewModelScope.launch {
            preferencesInteractor.getUserPermissions().map {
                it.contains(PermissionTypeModel.JOB_ACTION_SUBSCRIBE)
            }.toResult()
                .filter { it is ResultObject.SuccessObject }
                .subscribe(
                    {
                        inscriptionPermission = it.getOrNull() ?: false
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
    }


    fun getJob(): MutableLiveData<JobModel> {
        return job
    }

    fun favoriteJob(job: JobModel): SingleLiveEvent<ResultObject<JobModel>> {
        return jobsInteractor.favoriteJob(job)
            .doOnSuccess {
                // postValue can be called from a background thread, unlike setValue.
                this.job.postValue(it)
                updated = true
            }
            .toResult(schedulerProvider.io())
            .toLiveData()
    }
}
