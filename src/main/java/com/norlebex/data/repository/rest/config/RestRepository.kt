package com.norlebex.data.repository.rest.config

import com.google.gson.JsonElement
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappwebservices.model.TypedFile
import io.reactivex.Single

/**
 * The REST calls the repositories make. Each answers the payload the configuration extracts; a
 * token error refreshes the session and retries the call once.
 */
interface RestRepository {
    fun postJson(endpoint: String, params: JsonElement): Single<JsonElement>

    /**
     * cache: how long, in ms, an answer may be served from the response cache; null asks for a
     * fresh one. conf: another configuration (server) for this call only.
     */
    fun get(endpoint: String, params: Map<String, String>, cache: Long? = null, conf: ConfigurationRestClient? = null): Single<JsonElement>

    fun put(endpoint: String, params: JsonElement): Single<JsonElement>

    fun patch(endpoint: String, params: JsonElement): Single<JsonElement>

    fun delete(endpoint: String, params: Map<String, String>): Single<JsonElement>

    fun multipart(endpoint: String, params: Map<String, String>, files: Map<String, TypedFile>): Single<JsonElement>
}
