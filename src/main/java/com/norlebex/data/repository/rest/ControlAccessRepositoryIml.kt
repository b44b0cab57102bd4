/*
 * Fetches door access data with a GET request that takes no query parameters and maps the JSON
 * object reply into a ControlAccess model.
 */
package com.norlebex.data.repository.rest

import com.norlebex.data.mapper.ControlAccessMapper
import com.norlebex.data.repository.ControlAccessRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.ControlAccess
import io.reactivex.Single

class ControlAccessRepositoryIml(private val restRepository: RestRepository, private val mapper : ControlAccessMapper) :
        BaseRestRepository(), ControlAccessRepository {

    override fun getDoorAccess(): Single<ControlAccess> {

        val params = mutableMapOf<String, String>()
        return restRepository
                .get(ENDPOINT_BASE + "/doors/labasad", params)
                .map { mapper.toModel(it.asJsonObject) }
    }
}
