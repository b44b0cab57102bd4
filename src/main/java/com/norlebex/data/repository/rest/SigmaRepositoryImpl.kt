/*
 * Gets the virtual campus link from an XML feed and the printer data from the JSON API. The feed
 * request uses its own Retrofit client with an XML converter and turns Retrofit's callback into a
 * Single. The printer request goes through the shared RestRepository and the printer mapper.
 */
package com.norlebex.data.repository.rest

import com.norlebex.app.di.ApiService
import com.norlebex.data.entity.PrinterEntity
import com.norlebex.data.repository.SigmaRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.ConfigurationRestClientImpl
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.PrinterModel
import com.norlebex.domain.model.RssModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class SigmaRepositoryImpl(
        private val printerMapper: IMapperWebService<PrinterEntity, PrinterModel>,
        private val restRepository: RestRepository
): BaseRestRepository(), SigmaRepository {

    /**
     * A new Retrofit instance is built on every call. It uses the configured base URL and parses
     * answers as XML into RssModel.
     */
    override fun getVirtualCampus(deviceId: String, user: UserModel): Single<String> {
        val service = Retrofit.Builder().baseUrl(ConfigurationRestClientImpl.getBaseUrl())
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
            .create(ApiService::class.java)
        // A user with no codeAlpha sends an empty string instead of null.
        val rssFeed : Call<RssModel> = service.getData(user.codeAlpha ?: "", deviceId)

        // The request is enqueued only when the Single is subscribed to. The callback then ends
        // the Single with exactly one success or error.
        return Single.create { source -> rssFeed.enqueue(object : Callback<RssModel> {
            // Covers network failures and answers that cannot be parsed into RssModel.
            override fun onFailure(call: Call<RssModel>, t: Throwable){
                source.onError(t)
            }

            // Success emits the feed link, and a null link becomes empty text rather than an
            // error. A failed answer has no body and ends in an error.
            override fun onResponse(call: Call<RssModel>, response: Response<RssModel>) {
                response.body()?.let { source.onSuccess(it.link ?: "") } ?: source.onError(HttpException(response))
            }

        }) }
    }

    override fun sigmaPrinters(): Single<PrinterModel> {
        // Sends no query parameters and maps the whole JSON object into a single PrinterModel.
        return restRepository.get(ENDPOINT_PRINTERS, mutableMapOf())
            .map { printerMapper.toModel(it.asJsonObject)  }
    }
}
