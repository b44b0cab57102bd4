/*
 * Stores and reads tracked sport activities, their routes and their points through the location
 * DAO of the Room database. Three injected mappers convert between domain models and entity
 * relations. Writes are wrapped in Completable.fromAction or fromCallable, so nothing touches the
 * database until a subscriber subscribes, and the work runs on whatever scheduler that
 * subscription uses. Reads return the DAO's Rx streams, with each emitted entity mapped to its
 * model. Routes and points are tied to their parent only by the id passed in, which is written
 * onto the mapped entity just before it is stored.
 */
package com.norlebex.data.repository.database

import com.norlebex.data.database.ERoomDatabase
import com.norlebex.data.database.entity.TrackerPointEntity
import com.norlebex.data.database.relation.TrackerActivityWithRoutesRelation
import com.norlebex.data.database.relation.TrackerRouteWithPointsRelation
import com.norlebex.data.repository.RoutesRepository
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import com.midatix.zappbase.data.mapper.IMapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class RoutesRepositoryImpl(
        private val eRoomDatabase: ERoomDatabase,
        private val activityMapper: IMapper<TrackerActivityWithRoutesRelation, SportActivityModel>,
        private val trackerRouteModelMapper: IMapper<TrackerRouteWithPointsRelation, TrackerRouteModel>,
        private val trackerPointModelMapper: IMapper<TrackerPointEntity, TrackerPointModel>
) : RoutesRepository {

    override fun insertActivity(activityModel: SportActivityModel): Completable {
        return Completable.fromAction {
            val relation = activityMapper.toEntity(activityModel)
            // Only the activity entity and its route entities go to the DAO. Any points held in
            // the mapped routes are not passed here and have to be stored separately with
            // insertPoint.
            eRoomDatabase.locationDao().insertActivity(relation.activityEntity, relation.routes.map { it.routeEntity })
        }
    }

    override fun insertRoute(idActivity: String, route: TrackerRouteModel): Completable {
        return Completable.fromAction {
            val relation = trackerRouteModelMapper.toEntity(route)
            // The parent id from the argument overwrites any value the mapper set, so the route is
            // stored under idActivity whatever activity the model refers to.
            relation.routeEntity.idActivity = idActivity
            eRoomDatabase.locationDao().insertRoute(relation.routeEntity)
        }
    }

    override fun insertPoint(idRoute: String, point: TrackerPointModel): Completable {
        return Completable.fromAction {
            val entity = trackerPointModelMapper.toEntity(point)
            entity.idRoute = idRoute
            eRoomDatabase.locationDao().insertPoint(entity)
        }
    }

    override fun updateActivityData(activityModel: SportActivityModel): Completable {
        // fromCallable discards the DAO's return value, so the Completable only signals completion
        // or the error that was thrown.
        return Completable.fromCallable {
            eRoomDatabase.locationDao().updateActivityData(activityMapper.toEntity(activityModel).activityEntity)
        }
    }

    override fun updateRouteData(idActivity: String, routeModel: TrackerRouteModel): Completable {
        return Completable.fromCallable {
            val routeEntity = trackerRouteModelMapper.toEntity(routeModel)
            routeEntity.routeEntity.idActivity = idActivity
            eRoomDatabase.locationDao().updateRouteData(routeEntity.routeEntity)
        }
    }

    /**
     * Removes the mapped activity entity through the same removeActivity call that deleteActivity
     * uses.
     */
    override fun cancelActivity(activityModel: SportActivityModel): Completable {
        return Completable.fromAction {
            eRoomDatabase.locationDao().removeActivity(activityMapper.toEntity(activityModel).activityEntity)
        }
    }

    override fun getPendingActivity(): Maybe<SportActivityModel> {
        // Status is matched by enum ordinal, so reordering the ActivityStatus constants changes
        // which stored rows match.
        return eRoomDatabase.locationDao().getPendingActivity(ActivityStatus.STARTED.ordinal)
                .map { activityMapper.toModel(it) }
    }

    override fun getFailedActivities(): Maybe<List<SportActivityModel>> {
        return eRoomDatabase.locationDao().getFailedActivities(ActivityStatus.FINALIZED.ordinal)
                .map { activityMapper.toListModel(ArrayList(it)) }
    }

    override fun getActivityRoutes(activity: SportActivityModel): Single<List<TrackerRouteModel>> {
        return eRoomDatabase.locationDao().getRoutesByActivity(activity.id)
                .map { trackerRouteModelMapper.toListModel(it) }
    }

    override fun deleteActivity(activityModel: SportActivityModel): Completable {
        return Completable.fromAction {
            eRoomDatabase.locationDao().removeActivity(activityMapper.toEntity(activityModel).activityEntity)
        }
    }

    override fun observePoints(routeModel: TrackerRouteModel): Flowable<TrackerPointModel> {
        return eRoomDatabase.locationDao().observePoints(routeModel.id)
                .map { trackerPointModelMapper.toModel(it) }
    }
}
