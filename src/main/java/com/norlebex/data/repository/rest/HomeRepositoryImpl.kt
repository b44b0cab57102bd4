/*
 * Loads home data and current weather over REST. getHome goes through the shared RestRepository
 * with its default client and the home mapper. getWeather passes configurationWeather, so its
 * request goes out with that other client configuration, and it parses the weather reply by hand
 * into a WeatherModel.
 */
package com.norlebex.data.repository.rest

import android.location.Location
import com.norlebex.data.entity.HomeEntity
import com.norlebex.data.repository.HomeRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.data.repository.rest.config.RestRepository
import com.norlebex.domain.model.HomeModel
import com.norlebex.domain.model.WeatherModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.midatix.zappwebservices.ConfigurationRestClient
import io.reactivex.Single

class HomeRepositoryImpl(private val homeMapper : IMapperWebService<HomeEntity, HomeModel>,
                         private val configurationWeather: ConfigurationRestClient,
                         private val restRepository: RestRepository) :
        BaseRestRepository(), HomeRepository {
    override fun getHome(): Single<HomeModel> {

        val params = mutableMapOf<String, String>()

        return restRepository
                .get(ENDPOINT_HOME, params)
                .map { homeMapper.toModel(it.asJsonObject) }
    }

    /**
     * Call weather web service and returns response model
     */
    override fun getWeather(location: Location): Single<WeatherModel> {

        // Create parameters
        val params = mutableMapOf<String, String>()
        // Coordinates are sent as decimal strings taken from the Location, and units are fixed to
        // metric.
        params[PARAM_LAT] = location.latitude.toString()
        params[PARAM_LON] = location.longitude.toString()
        params[PARAM_UNITS] = "metric"
        params[PARAM_APP_ID] = "YOUR_WEATHER_APP_ID"

        // Return web service call
        return restRepository
                .get(ENDPOINT_WEATHER, params, null, configurationWeather)
                .map {
                    val min = it.asJsonObject.get("main").asJsonObject.get("temp_min").asFloat
                    val max = it.asJsonObject.get("main").asJsonObject.get("temp_max").asFloat
                    // Only the first entry of the weather array is read; an empty array or a
                    // missing key makes the map throw, which ends the Single in error.
                    val icon = it.asJsonObject.get("weather").asJsonArray[0].asJsonObject.get("icon").asString
                    // The last character of the icon code is dropped before lookup, e.g. "10d"
                    // gives "10"; an empty code would make substring throw.
                    val index = icon.substring(0, icon.length - 1)
                    val weatherIcon = WeatherModel.getWeatherIcon(index)
                    WeatherModel(min, max, weatherIcon)
                }
    }

}
