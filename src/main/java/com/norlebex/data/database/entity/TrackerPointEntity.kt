/*
 * One GPS sample of a route, holding position, altitude and time. It is keyed by a string id and
 * tied to its route through idRoute.
 */
package com.norlebex.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.norlebex.data.database.RoomTable

/**
 * idRoute must name an existing route. Deleting that route removes its points, and changing the
 * route's id rewrites idRoute. The column is indexed so these checks and observePoints do not scan
 * the whole table.
 */
@Entity(
    tableName = RoomTable.TRACKER_POINT.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = TrackerRouteEntity::class,
            parentColumns = [RoomTable.TRACKER_ROUTE.ID],
            childColumns = [RoomTable.TRACKER_POINT.ID_ROUTE],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )],
)
/**
 * Longitude comes before latitude in the constructor, so positional calls must pass them in that
 * order. The four measurements have no defaults and must always be given.
 */
data class TrackerPointEntity(
    @PrimaryKey
    @ColumnInfo(name = RoomTable.TRACKER_POINT.ID)
    var id: String = "",
    @ColumnInfo(name = RoomTable.TRACKER_POINT.LONGITUDE)
    var longitude: Double, // Coordenadas longitud (-180º a 180º)
    @ColumnInfo(name = RoomTable.TRACKER_POINT.LATITUDE)
    var latitude: Double, // Coordenadas latitude (-90º a 90º)
    @ColumnInfo(name = RoomTable.TRACKER_POINT.ALTITUDE)
    var altitude: Double, // Altitud en metros
    @ColumnInfo(name = RoomTable.TRACKER_POINT.TIME)
    var time: Long, // Timestamp
    @ColumnInfo(name = RoomTable.TRACKER_POINT.ID_ROUTE, index = true)
    var idRoute: String = ""
)
