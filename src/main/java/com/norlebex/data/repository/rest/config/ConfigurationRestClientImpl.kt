package com.norlebex.data.repository.rest.config

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.norlebex.data.mapper.ExceptionMapper
import com.norlebex.data.mapper.GenericMapper
import com.norlebex.domain.interactor.PreferencesInteractor
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappwebservices.exception.BaseException
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * The app's server. Answers come in the envelope {"code", "data", "commons"}: the commons are
 * kept in the preferences and the data handed on. 401 is a token error (the session is refreshed
 * and the call retried), 403 a section the user may not see, and any other error shows the
 * server's message, or the app's own when there is none.
 */
class ConfigurationRestClientImpl(
    private val genericMapper: GenericMapper,
    private val exceptionMapper: ExceptionMapper,
    private val preferencesInteractor: PreferencesInteractor
) : ConfigurationRestClient {

    override fun getBasepath(): String = getBaseUrl()

    override fun getTimeOutTime() = 30

    override fun getTimeoutTimeUnit() = TimeUnit.SECONDS

    override fun getLevelLog() = HttpLoggingInterceptor.Level.BASIC

    override fun getHeadersInterception(): Map<String, String> =
        preferencesInteractor.getToken().onErrorReturnItem("").blockingGet()
            .takeIf { it.isNotEmpty() }?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()

    override fun getCertificatePinner(): Map<String, String> = emptyMap()

    override fun bodyTreatment(mapParameters: Map<String, String>) = mapParameters

    override fun bodyTreatment(jsonElementBody: JsonElement) = jsonElementBody

    override fun checkHttpError(code: Int, error: String?): BaseException = when (code) {
        401 -> exceptionMapper.getErrorTokenException()
        403 -> exceptionMapper.getPermissionErrorException()
        else -> try {
            exceptionMapper.getShowMessageException(JsonParser.parseString(error))
        } catch (e: RuntimeException) {
            exceptionMapper.getUnexpectedMessageException()
        }
    }

    override fun extractBodyJsonElement(element: JsonElement, isMultiPart: Boolean?): JsonElement {
        genericMapper.getCommons(element)?.let { preferencesInteractor.setCommons(it).blockingAwait() }
        return genericMapper.getData(element)
    }

    override fun checkErrorGeneric(element: JsonElement, isMultiPart: Boolean?): BaseException? {
        val code = genericMapper.getCode(element)
        return if (code in 200..299) null else checkHttpError(code, element.toString())
    }

    companion object {
        /**
         * The server is a setting: the system property, else this machine.
         */
        const val BASE_URL_PROPERTY = "norlebex.api.url"
        const val DEFAULT_BASE_URL = "http://localhost:8089/"

        fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
    }
}
