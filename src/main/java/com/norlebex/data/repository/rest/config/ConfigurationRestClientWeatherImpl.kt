/*
 * Each hook of the client configuration here either returns its input unchanged or returns
 * nothing. So weather answers reach the caller exactly as the service sends them, with no header
 * or error mapping added.
 */
package com.norlebex.data.repository.rest.config

import com.google.gson.JsonElement
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappwebservices.exception.BaseException
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * The weather service: answers are not wrapped and carry no token. Its address is a setting, the
 * system property, else the app's own server.
 */
class ConfigurationRestClientWeatherImpl : ConfigurationRestClient {

    /**
     * Read on every call; without the property it falls back to the address
     * ConfigurationRestClientImpl resolves.
     */
    override fun getBasepath(): String =
        System.getProperty(WEATHER_URL_PROPERTY) ?: ConfigurationRestClientImpl.getBaseUrl()

    override fun getTimeOutTime() = 30

    override fun getTimeoutTimeUnit() = TimeUnit.SECONDS

    override fun getLevelLog() = HttpLoggingInterceptor.Level.BASIC

    override fun getHeadersInterception(): Map<String, String> = emptyMap()

    override fun getCertificatePinner(): Map<String, String> = emptyMap()

    override fun bodyTreatment(mapParameters: Map<String, String>) = mapParameters

    override fun bodyTreatment(jsonElementBody: JsonElement) = jsonElementBody

    /**
     * With null from both error checks, no HTTP code or body is turned into a BaseException here.
     */
    override fun checkHttpError(code: Int, error: String?): BaseException? = null

    /**
     * The whole element is handed on, since there is no data field to pull out.
     */
    override fun extractBodyJsonElement(element: JsonElement, isMultiPart: Boolean?) = element

    override fun checkErrorGeneric(element: JsonElement, isMultiPart: Boolean?): BaseException? = null

    companion object {
        /**
         * Name of the system property getBasepath reads.
         */
        const val WEATHER_URL_PROPERTY = "norlebex.weather.url"
    }
}
