/*
 * One route segment of an activity, holding its start and end times. It is keyed by a string id
 * and linked to its activity through idActivity.
 */
package com.norlebex.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.norlebex.data.database.RoomTable

/**
 * idActivity must name an existing activity. Deleting or changing that activity's id cascades to
 * this route, and from here to its points.
 */
@Entity(
    tableName = RoomTable.TRACKER_ROUTE.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = TrackerActivityEntity::class,
            parentColumns = [RoomTable.TRACKER_ACTIVITY.ID],
            childColumns = [RoomTable.TRACKER_ROUTE.ID_ACTIVITY],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )],
)
/**
 * The fields start and end are stored in the columns time_start and time_end, and
 * getRoutesByActivity sorts on time_start.
 */
data class TrackerRouteEntity(
    @PrimaryKey
    @ColumnInfo(name = RoomTable.TRACKER_ROUTE.ID)
    var id: String = "",
    @ColumnInfo(name = RoomTable.TRACKER_ROUTE.TIME_START)
    var start: Long = 0, // Timestamp
    @ColumnInfo(name = RoomTable.TRACKER_ROUTE.TIME_END)
    var end: Long = 0, // Timestamp
    @ColumnInfo(name = RoomTable.TRACKER_ROUTE.ID_ACTIVITY, index = true)
    var idActivity: String = ""
)
