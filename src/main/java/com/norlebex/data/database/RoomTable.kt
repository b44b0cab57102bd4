/*
 * Holds the table and column names that the entity annotations use. The DAO's query strings spell
 * these same names out as literal text, so renaming a constant here also means editing those
 * queries, or the queries will name tables or columns that no longer exist.
 */
package com.norlebex.data.database

class RoomTable {

    object TRACKER_ACTIVITY {
        const val TABLE_NAME = "TrackerActivity"
        const val ID = "id"
        const val ID_SERVER = "id_server"
        const val TYPE = "type"
        const val START = "start"
        const val END = "end"
        const val POINTS = "points"
        const val CALORIES = "calories"
        const val KM = "km"
        const val PACE = "pace"
        const val SPEED = "speed"
        const val TIME = "time"
        const val ALTITUDE_UP = "altitude_up"
        const val ALTITUDE_DOWN = "altitude_down"
        const val STATUS = "status"
    }

    object TRACKER_ROUTE {
        const val TABLE_NAME = "TrackerRoute"
        const val ID = "id"
        const val TIME_START = "time_start"
        const val TIME_END = "time_end"
        const val ID_ACTIVITY = "id_activity"
    }


    object TRACKER_POINT {
        /**
         * The point table is named TrackerPointModel, not after its entity class, and
         * observePoints queries it by that name.
         */
        const val TABLE_NAME = "TrackerPointModel"
        const val ID = "id"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val ALTITUDE = "altitude"
        const val TIME = "time"
        const val ID_ROUTE = "id_route"
    }
}
