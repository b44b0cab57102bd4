package com.norlebex.domain.model

import androidx.annotation.DrawableRes
import com.norlebex.app.R

/**
 * Today's minimum and maximum in °C and the drawable of the sky.
 */
data class WeatherModel(val min: Float, val max: Float, @DrawableRes val icon: Int) {
    companion object {
        /**
         * index is the sky code without its day/night letter ("10d" gives "10").
         */
        @DrawableRes
        fun getWeatherIcon(index: String): Int = when (index) {
            "01" -> R.drawable.ic_weather_sun
            "02", "03", "04" -> R.drawable.ic_weather_cloud
            "09", "10" -> R.drawable.ic_weather_rain
            "11" -> R.drawable.ic_weather_storm
            "13" -> R.drawable.ic_weather_snow
            else -> R.drawable.ic_weather_mist
        }
    }
}
