/*
 * Declares local storage of sport activities, their routes and tracker points. Routes are written
 * under an activity id and points under a route id, so each parent's id must be known before its
 * children are saved. Writes are Completable, and lookups that may find nothing are Maybe.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface RoutesRepository{
    /**
     * Returns a Flowable, so points keep arriving as a stream rather than as one value.
     */
    fun observePoints(route: TrackerRouteModel): Flowable<TrackerPointModel>
    /**
     * Maybe may complete without a value, so callers must handle the empty case.
     */
    fun getPendingActivity(): Maybe<SportActivityModel>
    /**
     * A caller may get no value at all or an empty list, and must handle both.
     */
    fun getFailedActivities(): Maybe<List<SportActivityModel>>
    fun insertActivity(sportActivityModel: SportActivityModel): Completable
    fun updateActivityData(sportActivityModel: SportActivityModel): Completable
    fun getActivityRoutes(activity: SportActivityModel): Single<List<TrackerRouteModel>>
    fun insertRoute(idActivity: String, route: TrackerRouteModel): Completable
    fun insertPoint(idRoute: String, trackerPoint: TrackerPointModel): Completable
    fun updateRouteData(idActivity: String, routeModel: TrackerRouteModel): Completable
    /**
     * Takes the whole model, unlike SportActivityRepository.deleteActivity, which takes an id.
     */
    fun deleteActivity(activityModel: SportActivityModel): Completable
    fun cancelActivity(activityModel: SportActivityModel): Completable

}
