/*
 * Converts between Android Location and Maps LatLng, and renders a LatLng as comma-joined text.
 */
package com.midatix.zappbase.app.ext

import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun toLatLng(location: Location) = LatLng(location.latitude, location.longitude)

fun LatLng.toLocation(): Location{
    // Only latitude and longitude are set on the new Location.
    val location = Location("")
    location.latitude = this.latitude
    location.longitude = this.longitude
    return location
}

/**
 * There is no space after the comma, e.g. "1.5,2.0".
 */
fun LatLng.asString() = "$latitude,$longitude"
