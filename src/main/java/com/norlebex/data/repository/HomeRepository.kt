/*
 * Declares the home screen data load and a weather lookup, each as a Single.
 */
package com.norlebex.data.repository

import android.location.Location
import com.norlebex.domain.model.HomeModel
import com.norlebex.domain.model.WeatherModel
import io.reactivex.Single

interface HomeRepository{
    fun getHome(): Single<HomeModel>
    /**
     * Needs an Android Location, so the caller must obtain one first.
     */
    fun getWeather(loc: Location): Single<WeatherModel>
}
