/*
 * Holds a route of tracked points between a start time and an end time, and passes it between
 * Android components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.UUID

data class TrackerRouteModel(
    var id: String,
    var start: Calendar = Calendar.getInstance(),
    var end: Calendar = Calendar.getInstance(),
    var points: MutableList<TrackerPointModel> = mutableListOf()
) : Parcelable {

    /**
     * Creates a route with a fresh random UUID string as its id and an empty point list.
     */
    constructor(
        start: Calendar = Calendar.getInstance(),
        end: Calendar = Calendar.getInstance(),
    ) : this(UUID.randomUUID().toString(), start, end)

    /**
     * Reads the id, start millis, end millis and points in write order. Each Calendar is rebuilt
     * from millis alone, so it takes the default time zone. A null id or list throws.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        Calendar.getInstance().apply { timeInMillis = source.readLong() },
        Calendar.getInstance().apply { timeInMillis = source.readLong() },
        source.createTypedArrayList(TrackerPointModel.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(start.timeInMillis)
        writeLong(end.timeInMillis)
        writeTypedList(points)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrackerRouteModel> = object : Parcelable.Creator<TrackerRouteModel> {
            override fun createFromParcel(source: Parcel): TrackerRouteModel = TrackerRouteModel(source)
            override fun newArray(size: Int): Array<TrackerRouteModel?> = arrayOfNulls(size)
        }
    }
}
