/*
 * Reads Google Fit data for the Google account tied to fitnessOptions and turns it into
 * SportActivityModel values. Each read works the same way. It builds a Fit request and runs it on
 * the History or Sessions client. The returned Task is turned into an RxJava Single, and the raw
 * data goes through GoogleActivity and the injected mapper. Between calls it keeps no state except
 * the fixed options.
 */
package com.norlebex.data.repository.googlefit

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.tasks.Task
import com.norlebex.app.ext.atMidnight
import com.norlebex.data.entity.GoogleActivity
import com.norlebex.data.exceptions.ErrorGoogleFitException
import com.norlebex.data.repository.GoogleFitRepository
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.data.mapper.IMapper
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Reads the user's Google Fit history: today's steps, and the sessions (activities) of a period.
 */
class GoogleFitRepositoryImpl(
    private val context: Context,
    private val googleActivityMapper: IMapper<GoogleActivity, SportActivityModel>
) : GoogleFitRepository {

    /**
     * The types the account is asked for; the reads below use only types listed here.
     */
    private val fitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .addDataType(DataType.TYPE_DISTANCE_DELTA)
        .addDataType(DataType.TYPE_CALORIES_EXPENDED)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT)
        .addDataType(DataType.TYPE_SPEED)
        .build()

    /**
     * A getter, so the account is looked up on each access rather than once when the repository is
     * built.
     */
    private val account get() = GoogleSignIn.getAccountForExtension(context, fitnessOptions)

    override fun getDailyStepCount(): Single<SportActivityModel> {
        // The window runs from today's local midnight, through atMidnight, to now; at 09:30 it
        // covers the last nine and a half hours.
        val request = DataReadRequest.Builder()
            .read(DataType.TYPE_STEP_COUNT_DELTA)
            .read(DataType.TYPE_DISTANCE_DELTA)
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .setTimeRange(Calendar.getInstance().atMidnight().timeInMillis, System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .build()
        // Each data set is wrapped in a one-item list, and the three are combined into a single
        // walking activity for the day.
        return Fitness.getHistoryClient(context, account).readData(request).toSingle().map { response ->
            googleActivityMapper.toModel(GoogleActivity.walkingActivity(
                listOf(response.getDataSet(DataType.TYPE_STEP_COUNT_DELTA)),
                listOf(response.getDataSet(DataType.TYPE_DISTANCE_DELTA)),
                listOf(response.getDataSet(DataType.TYPE_CALORIES_EXPENDED))))
        }
    }

    /**
     * Reads sessions from every app in the interval. Each session is mapped with its own data
     * sets, so the list has one model per session and is empty when there are none.
     */
    override fun getActivities(startTime: Calendar, endTime: Calendar): Single<List<SportActivityModel>> {
        val request = SessionReadRequest.Builder()
            .setTimeInterval(startTime.timeInMillis, endTime.timeInMillis, TimeUnit.MILLISECONDS)
            .read(DataType.TYPE_STEP_COUNT_DELTA)
            .read(DataType.TYPE_DISTANCE_DELTA)
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .read(DataType.TYPE_SPEED)
            .readSessionsFromAllApps()
            .build()
        return Fitness.getSessionsClient(context, account).readSession(request).toSingle().map { response ->
            response.sessions.map { googleActivityMapper.toModel(GoogleActivity.fromGoogleSession(it, response.getDataSet(it))) }
        }
    }

    /**
     * Turns a Play Services Task into a Single: success emits the result once, and failure becomes
     * ErrorGoogleFitException carrying only the message. The listeners are attached on
     * subscription, but the Task was already started when the caller built it.
     */
    private fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
        addOnSuccessListener { emitter.onSuccess(it) }
        addOnFailureListener { emitter.onError(ErrorGoogleFitException(it.message)) }
    }
}
