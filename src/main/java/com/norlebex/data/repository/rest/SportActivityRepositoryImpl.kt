/*
 * Wraps the sports-activity REST endpoints in RxJava types through the injected restRepository and
 * mapper, keeping no state of its own. Paged reads unpack the response envelope, and single and
 * bulk sends remove the "hash" field from each serialized activity before posting.
 */
package com.norlebex.data.repository.rest

import android.util.Log

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norlebex.data.entity.SportActivityEntity
import com.norlebex.data.repository.SportActivityRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.data.mapper.IMapperWebService

import io.reactivex.Completable
import io.reactivex.Single

class SportActivityRepositoryImpl(private val sportActivityMapper: IMapperWebService<SportActivityEntity, SportActivityModel>, private val restRepository: RestRepository) : BaseRestRepository(), SportActivityRepository {

    override fun getActivityList(page: Int, pageSize: Int): Single<PagedResponseModel<SportActivityModel>> {
        val parameters = mapOf(PARAM_PAGE to page.toString(), PARAM_SIZE to pageSize.toString())
        // The response must be an object with page, max-pages and items members; if one is
        // missing, the exception thrown inside map becomes the Single's error.
        return restRepository.get(ENDPOINT_SPORTS_ACTIVITIES, parameters).map { element: JsonElement -> PagedResponseModel(element.asJsonObject[PARAM_PAGE].asInt, element.asJsonObject[PARAM_MAX_PAGES].asInt, sportActivityMapper.toListModel(element.asJsonObject[PARAM_ITEMS].asJsonArray)) }
    }

    override fun sendActivity(activityModel: SportActivityModel): Single<SportActivityModel> {
        Log.e("-->", activityModel.time.toString())
        // The reply body is mapped back, so callers receive the server's version of the activity.
        return restRepository.postJson(ENDPOINT_SPORTS_ACTIVITIES, sportActivityMapper.modelToJson(activityModel).also { it.remove("hash") }).map { element -> sportActivityMapper.toModel(element.asJsonObject) }
    }

    override fun sendMultipleActivities(activityList: List<SportActivityModel>): Completable {
        // Each serialized element is cast to JsonObject, so an element that is not an object fails
        // the call before any request is sent.
        val activityListJson = JsonArray().also { array -> sportActivityMapper.modelToJsonArray(activityList.toMutableList()).forEach { (it as JsonObject).remove("hash"); array.add(it) } }

        // The server's reply is discarded, and only success or failure reaches the caller.
        return restRepository.postJson(ENDPOINT_SPORTS_ACTIVITIES_MULTIPLE, JsonObject().apply { add(PARAM_ACTIVITIES, activityListJson) }).ignoreElement()
    }

    override fun deleteActivity(id: String): Completable = restRepository.delete(getDeleteSportActivityEndpoint(id), emptyMap()).ignoreElement()
}
