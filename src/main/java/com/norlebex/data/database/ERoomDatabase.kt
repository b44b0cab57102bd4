/*
 * Builds and hands out a single Room database that holds the activity, route and point tables, and
 * exposes the DAO for them. Callers go through getInstance, which builds the database on the first
 * call and returns that same object afterwards. The DAO is then reached through locationDao.
 */
package com.norlebex.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norlebex.data.database.dao.TrackerDao
import com.norlebex.data.database.entity.TrackerActivityEntity
import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.data.database.entity.TrackerRouteEntity

@Database(
    entities = [
        TrackerActivityEntity::class,
        TrackerRouteEntity::class,
        TrackerPointEntity::class
    ], version = 1
)
abstract class ERoomDatabase : RoomDatabase() {

    abstract fun locationDao(): TrackerDao

    companion object {
        private const val DATABASE_NAME = "norlebex_database"

        /**
         * Volatile so a thread that reads a non-null value outside the lock sees a fully built
         * instance.
         */
        @Volatile
        private var INSTANCE: ERoomDatabase? = null
        fun getInstance(context: Context): ERoomDatabase {
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    // Read again inside the lock, because another thread may have built the
                    // database between the first check and entering synchronized.
                    instance = INSTANCE
                    if (instance == null) {
                        instance = buildDatabase(context)
                        INSTANCE = instance
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): ERoomDatabase {
            return Room.databaseBuilder(
                context,
                ERoomDatabase::class.java,
                DATABASE_NAME
            ).build()
        }
    }
}
