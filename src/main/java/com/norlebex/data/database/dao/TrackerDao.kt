/*
 * Declares the Room calls that save tracked activities, their routes and GPS points, and read them
 * back as RxJava streams. Writes are plain blocking calls, and reads return Maybe, Single or
 * Flowable. Activities are chosen by a status integer, routes by activity id and points by route
 * id, following the foreign keys from point to route to activity.
 */
package com.norlebex.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norlebex.data.database.entity.TrackerActivityEntity
import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.data.database.entity.TrackerRouteEntity
import com.norlebex.data.database.relation.TrackerActivityWithRoutesRelation
import com.norlebex.data.database.relation.TrackerRouteWithPointsRelation
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface TrackerDao {

    /**
     * Returns the SQLite rowid of the inserted row, not the entity's string id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPoint(trackerPointEntity: TrackerPointEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoute(trackerRouteEntity: TrackerRouteEntity): Long

    /**
     * Matches the row by its primary key id. If no row has that id, nothing is changed and nothing
     * is inserted.
     */
    @Update
    fun updateActivityData(trackerActivityEntity: TrackerActivityEntity)

    @Update
    fun updateRouteData(trackerRouteEntity: TrackerRouteEntity)

    /**
     * Through the foreign keys, deleting an activity also removes its routes, and through them
     * their points.
     */
    @Delete
    fun removeActivity(activityEntity: TrackerActivityEntity)

    // Inserts the activity together with its routes in a single transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivity(trackerActivityEntity: TrackerActivityEntity, routes: List<TrackerRouteEntity>)

    @Transaction
    @Query("SELECT * FROM TrackerActivity WHERE status = :status ORDER BY start ASC")
    fun getFailedActivities(status: Int): Maybe<List<TrackerActivityWithRoutesRelation>>

    /**
     * Same filter, but keeps only the earliest-starting activity. The Maybe completes without a
     * value when no activity has that status.
     */
    @Transaction
    @Query("SELECT * FROM TrackerActivity WHERE status = :status ORDER BY start ASC LIMIT 1")
    fun getPendingActivity(status: Int): Maybe<TrackerActivityWithRoutesRelation>

    /**
     * Emits again whenever the table changes; each emission carries only the first row, the
     * newest point by time.
     */
    @Transaction
    @Query("SELECT * FROM TrackerPointModel WHERE id_route = :routeId ORDER BY time DESC")
    fun observePoints(routeId: String): Flowable<TrackerPointEntity>

    /**
     * Returns one activity's routes, newest start first, each with its points. An activity with no
     * routes gives an empty list.
     */
    @Transaction
    @Query("SELECT * FROM TrackerRoute WHERE id_activity = :activityId ORDER BY time_start DESC")
    fun getRoutesByActivity(activityId: String): Single<List<TrackerRouteWithPointsRelation>>

}
