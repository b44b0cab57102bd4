/*
 * One tracked activity row holding its totals: timing, points, calories, distance, pace, speed and
 * climb. It also stores a server id and an integer status, which the DAO filters on to find
 * activities. Routes refer to this row's id, so deleting or changing that id cascades to them.
 */
package com.norlebex.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norlebex.data.database.RoomTable

/**
 * The string primary key has no generated value. A caller must therefore set a distinct id before
 * inserting, because an insert with REPLACE on an existing id overwrites that earlier row. The
 * status column is what getFailedActivities and getPendingActivity compare against.
 */
@Entity(tableName = RoomTable.TRACKER_ACTIVITY.TABLE_NAME)
data class TrackerActivityEntity(
    @PrimaryKey
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.ID)
    var id: String = "",
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.ID_SERVER)
    var idServer: String = "",
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.TYPE)
    var type: Int = 0,
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.START)
    var start: Long = 0, // Timestamp
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.END)
    var end: Long = 0, // Timestamp
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.POINTS)
    var points: Int = 0, // Puntos
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.CALORIES)
    var calories: Float = 0F, // Calorías
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.KM)
    var km: Float = 0F, // Km
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.PACE)
    var pace: Long = 0, // Minutos por Km
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.SPEED)
    var speed: Double = 0.0, // Km/H
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.TIME)
    var time: Long = 0, // Duración de la actividad (en timestamp)
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.ALTITUDE_UP)
    var altitudeUp: Double = 0.0, // Subiendo altitud (metros)
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.ALTITUDE_DOWN)
    var altitudeDown: Double = 0.0,
    @ColumnInfo(name = RoomTable.TRACKER_ACTIVITY.STATUS)
    var status: Int = 0
)
