/*
 * Exposes a callback-based REST client as RxJava Singles that emit the JSON response for POST,
 * GET, PUT, PATCH, DELETE and multipart requests. Each method builds a petition whose callback
 * forwards success or error to the Single's emitter, then wraps that Single in one shared error
 * handler. The handler refreshes the token and resubscribes on a token error, labels and logs
 * uncontrolled errors to Crashlytics, and passes any other error through. Every method shares the
 * injected context and token repository, and all but GET always use the injected configuration.
 */
package com.norlebex.data.repository.rest.config

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.norlebex.data.exceptions.ErrorNotControlledException
import com.norlebex.data.exceptions.ErrorTokenException
import com.norlebex.data.repository.TokenRepository
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappwebservices.model.TypedFile
import com.midatix.zappwebservices.restclient.CallbackGeneric
import com.midatix.zappwebservices.restclient.PetitionDelete
import com.midatix.zappwebservices.restclient.PetitionGet
import com.midatix.zappwebservices.restclient.PetitionJson
import com.midatix.zappwebservices.restclient.PetitionMultipart
import com.midatix.zappwebservices.restclient.PetitionPatchJson
import com.midatix.zappwebservices.restclient.PetitionPutJson
import io.reactivex.Single

/**
 * The context and the default configuration go to every petition builder; the token repository is
 * used only by the error handler.
 */
class RestRepositoryImpl(val context: Context, private val configurationRestClient: ConfigurationRestClient, private val tokenRepository: TokenRepository): RestRepository{

    /**
     * Single.create defers the request until subscription, and each subscription makes a fresh
     * petition. That is what lets the error handler resubscribe the same Single to send the
     * request again.
     */
    override fun postJson(endpoint: String, params: JsonElement): Single<JsonElement> = Single.create<JsonElement> {
        PetitionJson.Builder(endpoint, object : CallbackGeneric {
            override fun success(json: JsonElement) {
                // The callback is the only bridge to Rx; whichever of success or error fires ends
                // the Single.
                it.onSuccess(json)
            }

            override fun error(ex: Exception) {
                it.onError(ex)
            }

        }, context, configurationRestClient, params)
                .build()
                .makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "POST - $endpoint - $params") } }

    /**
     * A non-null conf replaces the injected configuration for this call only. The error log
     * serializes the params map with Gson, so a map of page to 2 logs as GET - endpoint -
     * {"page":"2"}.
     */
    override fun get(endpoint: String, params: Map<String, String>, cache: Long?,conf: ConfigurationRestClient?): Single<JsonElement> = Single.create<JsonElement> {
        PetitionGet.Builder(endpoint, object : CallbackGeneric {
            override fun success(json: JsonElement) {
                it.onSuccess(json)
            }

            override fun error(ex: Exception) {
                it.onError(ex)
            }

        }, context, conf?:configurationRestClient, params)
                .apply {
                    // Cache is set only when a value is given; with null the builder keeps its own
                    // setting.
                    cache?.let {
                        cache(it)
                    }
                }.build().makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "GET - $endpoint - ${Gson().toJson(params)}") } }

    /**
     * Same flow as postJson, but the petition is sent with the PUT builder.
     */
    override fun put(endpoint: String, params: JsonElement): Single<JsonElement> = Single.create<JsonElement> {

        PetitionPutJson.Builder(endpoint, object : CallbackGeneric {
            override fun success(json: JsonElement) {
                it.onSuccess(json)
            }

            override fun error(ex: Exception) {
                it.onError(ex)
            }

        }, context, configurationRestClient, params)
                .build()
                .makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "PUT - $endpoint - $params") } }

    /**
     * Same flow as postJson, but the petition is sent with the PATCH builder.
     */
    override fun patch(endpoint: String, params: JsonElement): Single<JsonElement> = Single.create<JsonElement> {
        PetitionPatchJson.Builder(endpoint, object : CallbackGeneric {
            override fun success(json: JsonElement) {
                it.onSuccess(json)
            }

            override fun error(ex: Exception) {
                it.onError(ex)
            }

        }, context, configurationRestClient, params)
                .build()
                .makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "PATCH - $endpoint - $params") } }

    /**
     * Takes a string map like GET, but its log interpolates the map directly instead of converting
     * it with Gson.
     */
    override fun delete(endpoint: String, params: Map<String, String>): Single<JsonElement> = Single.create<JsonElement> {
        PetitionDelete.Builder(endpoint, object : CallbackGeneric {
            override fun success(json: JsonElement) {
                it.onSuccess(json)
            }

            override fun error(ex: Exception) {
                it.onError(ex)
            }

        }, context, configurationRestClient, params)
                .build()
                .makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "DELETE - $endpoint - $params") } }

    /**
     * The multipart builder takes no params in its constructor, so text fields and files are added
     * one entry at a time.
     */
    override fun multipart(endpoint: String, params: Map<String, String>, files: Map<String, TypedFile>): Single<JsonElement> = Single.create<JsonElement> {
        PetitionMultipart.Builder(endpoint, object : CallbackGeneric {

            override fun success(json: JsonElement) {
                it.onSuccess(json)
            }

            override fun error(e: Exception) {

                it.onError(e)
            }

        }, context, configurationRestClient).apply {
            // Each map entry becomes one form field, added in the map's iteration order.
            for(value in params.entries){
                setParam(value.key, value.value)
            }
            // Each file is attached under its map key as the part name.
            for(file in files.entries){
                setFiles(file.key, file.value)
            }
        }.build().makePetition()
    }.let { petition -> petition.onErrorResumeNext { onErrorResumeNext(it, petition, "MULTIPART - $endpoint - ${Gson().toJson(params)}") } }

    // On a token error, refreshes the token and retries the failed petition once
    private fun onErrorResumeNext(t : Throwable,
                                  petitionFailed: Single<JsonElement>,
                                  log : String) : Single<JsonElement>{
        // Only the exception type picks the branch; the log string is used only for uncontrolled
        // errors.
        return  when (t){
            is ErrorTokenException -> {
                // The refresh must complete before the retried petition is subscribed, so it runs
                // with the new token. The petition is retried once, without this handler, so a
                // further token error reaches the subscriber.
                tokenRepository.refreshToken().andThen(petitionFailed)
            }
            is ErrorNotControlledException -> {
                // Replaces the exception message with the method, endpoint and params, e.g. "PUT -
                // orders - {...}".
                t.message = log
                FirebaseCrashlytics.getInstance().log(t.message?:"")
                // The relabelled error is still emitted, so subscribers see the failure after it
                // is logged.
                Single.error(t)
            }
            else -> Single.error(t)
        }
    }
}
