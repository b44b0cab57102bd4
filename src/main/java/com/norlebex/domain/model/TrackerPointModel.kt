/*
 * Represents one tracked position with an id, coordinates, altitude and timestamp, converts it to
 * a platform Location or a Maps LatLng, and flattens it into a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order, because the values are read back by position.
 */
package com.norlebex.domain.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.UUID

data class TrackerPointModel(
    var id: String,
    val longitude: Double,
    val latitude: Double,
    val altitude: Double,
    val time: Calendar
) : Parcelable {
    /**
     * Assigns a random UUID as the id for newly recorded points.
     */
    constructor(longitude: Double, latitude: Double, altitude: Double, time: Calendar) : this(
        id = UUID.randomUUID().toString(), longitude, latitude, altitude, time = time
    )

    fun toLocation(): Location {
        return Location("").apply {
            this.latitude = this@TrackerPointModel.latitude
            this.longitude = this@TrackerPointModel.longitude
            this.altitude = this@TrackerPointModel.altitude
            this.time = this@TrackerPointModel.time.timeInMillis
        }
    }

    fun toLatLng(): LatLng {
        // LatLng takes latitude first, unlike the longitude-first field order here.
        return LatLng(latitude, longitude)
    }

    /**
     * Reads fields in writeToParcel order; only epoch millis are stored, so the restored Calendar
     * uses the device's default time zone.
     */
    constructor(source: Parcel) : this(
        id = source.readString()!!,
        longitude = source.readDouble(),
        latitude = source.readDouble(),
        altitude = source.readDouble(),
        time = Calendar.getInstance()
            .apply {
                timeInMillis = source.readLong()
            }
    )

    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeDouble(longitude)
            writeDouble(latitude)
            writeDouble(altitude)
            writeLong(time.timeInMillis)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.norlebex.domain.model.TrackerPointModel> = object : Parcelable.Creator<com.norlebex.domain.model.TrackerPointModel> {
            override fun createFromParcel(source: Parcel): com.norlebex.domain.model.TrackerPointModel {
                return com.norlebex.domain.model.TrackerPointModel(
                    source
                )
            }

            override fun newArray(size: Int): Array<TrackerPointModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
