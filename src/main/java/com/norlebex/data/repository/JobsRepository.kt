/*
 * Declares the job operations: paged, filtered listing, detail, marking a favourite, and applying
 * with optional attachments.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Single

interface JobsRepository{

    /**
     * text and filters are non-null; filters is a map of String keys to String values.
     */
    fun getJobs(page: Int, pageSize: Int, subscribedByMe: Boolean, text: String, filters: Map<String, String>, isFavorite: Boolean): Single<PagedResponseModel<JobModel>>
    fun getJob(id: String): Single<JobModel>
    /**
     * Takes the whole JobModel and returns a JobModel, which the caller should use in place of its
     * old copy.
     */
    fun favoriteJob(job: JobModel): Single<JobModel>
    /**
     * The message and all three files are nullable, so each may be left out.
     */
    fun subscribeJob(job: JobModel, message: String?, fileCV: TypedFile?, filePersonal: TypedFile?, fileSkills: TypedFile?): Single<JobModel>
}
