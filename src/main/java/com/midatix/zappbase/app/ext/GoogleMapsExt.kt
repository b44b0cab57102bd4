/*
 * Camera and marker helpers for GoogleMap. Location overloads convert through toLatLng and
 * delegate to the LatLng versions, which build a CameraUpdate or MarkerOptions. Centering on a
 * point uses a fixed zoom of 16, while centering on bounds fits them with padding and animates by
 * default. Every added marker gets the given tag.
 */
package com.midatix.zappbase.app.ext

import android.graphics.Bitmap
import android.location.Location

import androidx.annotation.DrawableRes

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun GoogleMap.centerInLocation(location: Location, smooth: Boolean = false) {
    val latLng = toLatLng(location)
    this.centerInLocation(latLng, smooth)
}

fun GoogleMap.addMarker(location: Location, @DrawableRes icon: Int? = null, title: String? = null, tag: String) : Marker {
    val latLng = toLatLng(location)
    return this.addMarker(latLng, icon, title, tag)
}

fun GoogleMap.addMarker(location: Location, icon: Bitmap, title: String? = null, tag: String) : Marker {
    val latLng = toLatLng(location)
    return this.addMarker(latLng, icon, title,tag)
}

/**
 * zoomTo keeps the current target and changes only the zoom, animating to level 8 unless another
 * level is given.
 */
fun GoogleMap.zoomOut(zoomLevel: Float = 8F) {
    this.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
}

fun GoogleMap.centerInLocation(latLng: LatLng, smooth: Boolean = false) {
    val update = CameraUpdateFactory.newLatLngZoom(latLng, 16F)
    if (smooth) {
        this.animateCamera(update)
    } else {
        this.moveCamera(update)
    }
}

fun GoogleMap.centerInLocation(bounds: LatLngBounds, padding: Int = 200, smooth: Boolean = true) {
    // Padding is in pixels, and this newLatLngBounds form throws IllegalStateException if it is
    // used before the map view has been laid out.
    val update = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    if (smooth) {
        this.animateCamera(update)
    } else {
        this.moveCamera(update)
    }
}

fun GoogleMap.addMarker(latLng: LatLng, @DrawableRes icon: Int? = null, title: String? = null, tag: String) : Marker =
        MarkerOptions().apply {
            position(latLng)
            // Without an icon the marker keeps the default pin.
            icon?.let {
                icon(BitmapDescriptorFactory.fromResource(it))
            }
            title?.let {
                title(title)
            }
        }.let {
            // Inside let, this is still the GoogleMap; inside apply it becomes the new Marker,
            // which receives the tag.
            return@let this.addMarker(it).apply {
                this.tag = tag
            }
        }

fun GoogleMap.addMarker(latLng: LatLng, icon: Bitmap, title: String? = null, tag: String) : Marker = MarkerOptions().apply {
    position(latLng)
    icon(BitmapDescriptorFactory.fromBitmap(icon))
    title?.let {
        title(title)
    }
}.let {
    return@let this.addMarker(it).apply {
        this.tag = tag
    }
}
