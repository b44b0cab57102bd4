/*
 * Uploads Google Fit data to the sport-activity backend. It reads the last sync time, fetches
 * activities recorded since then along with the daily step count, and merges them into one list.
 * It sends that list, then stores the current time as the new sync point.
 */
package com.norlebex.domain.interactor

import com.norlebex.data.repository.GoogleFitRepository
import com.norlebex.data.repository.SportActivityRepository
import com.norlebex.domain.model.SportActivityModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class GoogleFitInteractor(
    private val googleFitRepository: GoogleFitRepository,
    private val activityRepository: SportActivityRepository,
    private val preferencesInteractor: PreferencesInteractor
) {
    fun synchronize(): Completable {
        return preferencesInteractor.getGoogleFitSynchronizedTime()
            .flatMapCompletable { lastSynchronizedTime ->
                Single.zip(
                    googleFitRepository.getActivities(lastSynchronizedTime),
                    googleFitRepository.getDailyStepCount(),
                    BiFunction { activitiesModelList: List<SportActivityModel>, sportActivityModel: SportActivityModel ->
                        val sportActivities = activitiesModelList.toMutableList()
                        // The step count is appended after the fetched activities, so the sent
                        // list always has at least one entry, even when no activities came back.
                        sportActivities.add(sportActivityModel)
                        return@BiFunction sportActivities.toList()
                    }
                ).flatMapCompletable { list ->
                    activityRepository.sendMultipleActivities(list)
                        .subscribeOn(Schedulers.io())
                        .andThen(preferencesInteractor.setGoogleFitSynchronizedTime(Calendar.getInstance()))
                }
            }
    }
}
