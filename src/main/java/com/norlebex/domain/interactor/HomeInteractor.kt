/*
 * Exposes the home screen data and the weather for a location by delegating each call to
 * HomeRepository.
 */
package com.norlebex.domain.interactor

import android.location.Location
import com.norlebex.data.repository.HomeRepository
import com.norlebex.domain.model.HomeModel
import com.norlebex.domain.model.WeatherModel
import io.reactivex.Single

class HomeInteractor(
    private val homeRepository: HomeRepository
) {

    fun getHome(): Single<HomeModel> {
        return homeRepository.getHome()
    }

    /**
     * The Location is handed to the repository unchanged.
     */
    fun getWeather(location: Location): Single<WeatherModel> {
        return homeRepository.getWeather(location)
    }
}
