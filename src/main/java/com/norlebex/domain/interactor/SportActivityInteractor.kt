/*
 * Manages sport activities across three repositories: server-side listing, deletion and sending
 * through SportActivityRepository, local activity, route and point storage through
 * RoutesRepository, and the battery reminder flag through PreferencesRepository. The one method
 * with logic, sendActivity, sends an activity and then writes its new status and server id back
 * into local storage through updateActivityData.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.exceptions.ActivitySendException
import com.norlebex.data.repository.PreferencesRepository
import com.norlebex.data.repository.RoutesRepository
import com.norlebex.data.repository.SportActivityRepository
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class SportActivityInteractor(private val sportActivityRepository: SportActivityRepository, private val routesRepository: RoutesRepository, private val preferencesRepository: PreferencesRepository) {

    /**
     * The page size is fixed at 10 here, so callers choose only the page.
     */
    fun getActivityList(page: Int) = sportActivityRepository.getActivityList(page, 10)

    fun getPendingActivity() = routesRepository.getPendingActivity()

    fun deleteActivity(id: String) = sportActivityRepository.deleteActivity(id)

    fun isNotRemindBatteryOptimization() = preferencesRepository.isNotRemindBatteryOptimization()

    fun setIsNotRemindBatteryOptimization() =
        preferencesRepository.setIsNotRemindBatteryOptimization()

    fun insertActivity(activityModel: SportActivityModel) = routesRepository.insertActivity(activityModel)

    fun updateActivityData(activityModel: SportActivityModel) = routesRepository.updateActivityData(activityModel)

    fun cancelActivity(activityModel: SportActivityModel) = routesRepository.cancelActivity(activityModel)

    /**
     * Any failure of the network send is replaced by ActivitySendException, which lets the final
     * handler tell a send failure from a failure of the later local update.
     */
    fun sendActivity(activityModel: SportActivityModel): Completable {
        return sportActivityRepository.sendActivity(activityModel)
            .onErrorResumeNext { Single.error(ActivitySendException()) }
            .flatMapCompletable {
                // Activity on server
                activityModel.status = ActivityStatus.SENT
                // The server id comes from the send response and is stored on the same model
                // instance the caller passed in.
                activityModel.idServer = it.idServer
                // If this local update fails, its error is not ActivitySendException, so the final
                // handler rethrows it and the in-memory model keeps SENT.
                updateActivityData(activityModel)
            }.onErrorResumeNext {
                // If error when send activity to server, return to finished status
                if (it is ActivitySendException) {
                    // On a failed send the model goes back to FINALIZED and is saved; the original
                    // cause is dropped and only ActivitySendException reaches the caller.
                    activityModel.status = ActivityStatus.FINALIZED
                    // andThen emits the send error only after the save completes; if the save
                    // itself fails, that error reaches the caller instead.
                    updateActivityData(activityModel).andThen(Completable.error(it))
                } else {
                    Completable.error(it)
                }
            }
    }



    fun insertRoute(activityId: String, route: TrackerRouteModel) = routesRepository.insertRoute(activityId, route)

    fun updateRouteData(idActivity: String, routeModel: TrackerRouteModel) = routesRepository.updateRouteData(idActivity, routeModel)

    /**
     * Emits points as a Flowable for the given route.
     */
    fun observePoints(routeModel: TrackerRouteModel): Flowable<TrackerPointModel> {
        return routesRepository.observePoints(routeModel)
    }

    fun getActivityRoutes(activity: SportActivityModel) = routesRepository.getActivityRoutes(activity)

    fun insertPoint(idRoute: String, point: TrackerPointModel) = routesRepository.insertPoint(idRoute, point)
}
