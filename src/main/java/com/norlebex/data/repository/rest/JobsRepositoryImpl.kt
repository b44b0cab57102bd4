/*
 * Searches, loads, applies to and marks jobs through the shared RestRepository, mapping JSON
 * replies with one jobMapper. Each request builds a string map of parameters. Search also reads
 * paging fields from the reply and wraps the mapped list in a PagedResponseModel, and applying
 * uploads optional files as multipart parts. Job paths come from inherited helpers that take an id
 * or the job's slug.
 */
package com.norlebex.data.repository.rest

import com.google.gson.JsonObject
import com.norlebex.app.ext.toInt
import com.norlebex.data.entity.JobEntity
import com.norlebex.data.repository.JobsRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Single

class JobsRepositoryImpl(private val jobMapper: IMapperWebService<JobEntity, JobModel>,
                         private val restRepository: RestRepository) : BaseRestRepository(), JobsRepository {

    /**
     * Get job searching them by the give parameters
     */
    override fun getJobs(page: Int, pageSize: Int, subscribedByMe: Boolean, text: String,
                         filters: Map<String, String>, isFavorite: Boolean): Single<PagedResponseModel<JobModel>> {
        // Create parameters
        val params = filters.toMutableMap()
        // Copying filters first means the fixed keys set here overwrite any filter under the same
        // name, e.g. a filter keyed PARAM_PAGE is replaced by the page argument.
        params[PARAM_PAGE] = page.toString()
        params[PARAM_SIZE] = pageSize.toString()
        // Booleans go out through the toInt extension rather than as true or false text.
        params[PARAM_SUBSCRIBED_BY_ME] = subscribedByMe.toInt().toString()
        params[PARAM_TEXT] = text
        params[PARAM_IS_FAVOURITE] = isFavorite.toInt().toString()

        // Return call
        return restRepository
                .get(ENDPOINT_JOBS, params)
                .map {
                    // The reply is read with the same PARAM_PAGE key used in the request; the max
                    // pages and items keys must also exist, or the map throws.
                    val actualPage = it.asJsonObject.get(PARAM_PAGE).asInt
                    val totalPages = it.asJsonObject.get(PARAM_MAX_PAGES).asInt
                    val results = it.asJsonObject.get(PARAM_ITEMS).asJsonArray
                    val jobs = jobMapper.toListModel(results)
                    PagedResponseModel(actualPage, totalPages, jobs)
                }
    }

    /**
     * Get a job given an id
     */
    override fun getJob(id: String): Single<JobModel> {
        val params = emptyMap<String, String>()

        return restRepository
                .get(getJobDetailEndpoint(id), params)
                .map { jobMapper.toModel(it.asJsonObject) }
    }

    /**
     * Subscribe to job
     */
    override fun subscribeJob(job: JobModel, message: String?, cv: TypedFile?, extraFile: TypedFile?, extraFile2: TypedFile?): Single<JobModel> {
        val params = mutableMapOf<String, String>()

        // The message and each file are added only when non-null, so absent ones send no part at
        // all.
        message?.let { params[PARAM_MESSAGE] = message }

        val mapTypeFile: MutableMap<String, TypedFile> = mutableMapOf()
        cv?.let { mapTypeFile[PARAM_CV] = it }
        extraFile?.let { mapTypeFile[PARAM_EXTRA_FILE_1] = it }
        extraFile2?.let { mapTypeFile[PARAM_EXTRA_FILE_2] = it }

        return restRepository
                .multipart(getJobsSubscribeEndpoint(job.slug), params, mapTypeFile)
                .map { jobMapper.toModel(it.asJsonObject) }
    }

    /**
     * Set a job as favourite or no favourite
     */
    override fun favoriteJob(job: JobModel): Single<JobModel> {
        // The PATCH body is empty and names no target state, so whether the job ends up favourite
        // is decided by the server; the reply is mapped back into a JobModel.
        return restRepository
                .patch(getJobFavouriteEndpoint(job.slug), JsonObject())
                .map { jobMapper.toModel(it.asJsonObject) }
    }
}
