/*
 * Domain wrapper over JobsRepository for listing, favoriting, reading and applying to jobs; every
 * call delegates directly.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.repository.JobsRepository
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Single

class JobsInteractor(
    private val jobsRepository: JobsRepository
) {
    /**
     * pageSize defaults to 20 and is passed to the repository as its second argument, right after
     * page, although it is the last parameter here.
     */
    fun getJobs(
        page: Int,
        subscribedByMe: Boolean,
        text: String,
        filters: Map<String, String>,
        isFavorite: Boolean,
        pageSize: Int = 20
    ): Single<PagedResponseModel<JobModel>> =
        jobsRepository.getJobs(page, pageSize, subscribedByMe, text, filters, isFavorite)

    fun favoriteJob(job: JobModel): Single<JobModel> {
        return jobsRepository.favoriteJob(job)
    }

    fun getJob(id: String): Single<JobModel> {
        return jobsRepository.getJob(id)
    }

    /**
     * The message, CV and both extra files are nullable and are forwarded unchanged, so an
     * application may carry any subset of them.
     */
    fun subscribeJob(job: JobModel, message: String?, cv: TypedFile?,
                     extraFile1: TypedFile?, extraFile2: TypedFile?): Single<JobModel> {
        return jobsRepository.subscribeJob(job, message, cv, extraFile1, extraFile2)
    }
}
