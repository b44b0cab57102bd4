/*
 * Builds activity records from Google Fit data in two ways: a daily walking summary from separate
 * step, distance and calorie data sets, or a record of a recorded session plus its data sets. Both
 * factory methods reduce data points by data type, skipping any point whose source stream name
 * contains "user_input". Points come from steps for the walking summary and from calories for
 * sessions. Start and end times come from the session, or from the first non-empty data set for
 * the walking summary, with calendar-based fallbacks when there are no data points.
 */
package com.norlebex.data.entity

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.norlebex.app.ext.atMidnight
import com.norlebex.domain.model.ActivityOriginModel
import com.norlebex.domain.model.ActivityTypeModel
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

data class GoogleActivity(
    val id: String,
    val typeModel : ActivityTypeModel,
    val origin : ActivityOriginModel,
    val steps: Int,
    val distanceInM: Float,
    val calories: Float,
    val speed: Double,
    val startTime: Long,
    val endTime: Long,
    val points : Int = 0
) {

    /**
     * Copies the type model's typeId once at construction; it cannot change later because
     * typeModel is a val.
     */
    val originalActivityType: String = typeModel.typeId

    companion object {

        /**
         * Multipliers that turn steps and calories into points; results are truncated toward zero
         * by toInt.
         */
        private const val STEPS_FACTOR = 0.01
        private const val ACTIVITY_FACTOR = 0.5

        /**
         * Each call gets a fresh random UUID, so identical input still yields distinct ids. Speed
         * is fixed at zero. Time lookup scans steps, then distance, then calories, so a non-empty
         * step set decides the times.
         */
        fun walkingActivity(steps : List<DataSet>, distance : List<DataSet>, calories: List<DataSet>
        ) : GoogleActivity {
            return GoogleActivity(
                id = UUID.randomUUID()
                    .toString(),
                typeModel = ActivityTypeModel.COUNT_STEP,
                origin = ActivityOriginModel.GOOGLE,
                steps = calculateSteps(true, steps),
                distanceInM = calculateDistance(distance),
                calories = calculateCalories(calories),
                speed = 0.0,
                startTime = getStartTime(steps + distance + calories),
                endTime = getEndTime(steps + distance + calories),
                points = googleFitStepsPoints(calculateSteps(true, steps))
            )
        }

        /**
         * Steps are counted only when the session activity maps to WALKING; every other type
         * records 0 steps. Points come from calories, for example 300 kcal * 0.5 gives 150.
         */
        fun fromGoogleSession(session : Session, dataSets : List<DataSet>) : GoogleActivity {
            return GoogleActivity(
                id = session.identifier,
                typeModel = ActivityTypeModel.getActivity(session.activity),
                origin = ActivityOriginModel.GOOGLE,
                steps = calculateSteps(
                    activityType = ActivityTypeModel.getActivity(session.activity) ==
                                                ActivityTypeModel.WALKING,
                    dataSets = dataSets
                ),
                distanceInM = calculateDistance(dataSets),
                calories = calculateCalories(dataSets),
                speed = calculateSpeed(dataSets),
                startTime = session.getStartTime(TimeUnit.MILLISECONDS),
                endTime = session.getEndTime(TimeUnit.MILLISECONDS),
                points = googleFitActivityPoints(calculateCalories(dataSets))
            )
        }

        // Data points entered manually by the user are not counted.
        private fun calculateSteps(activityType: Boolean, dataSets: List<DataSet>): Int =
            if (!activityType) {
                // The flag is false for non-walking sessions, so their step data is ignored
                // entirely.
                0
            } else {
                // Sums FIELD_STEPS across all matching points of all step-count sets; with no such
                // sets or points the result is 0.
                dataSets.filter { dataSet ->
                    dataSet.dataType == DataType.TYPE_STEP_COUNT_DELTA
                }.map { dataSet ->
                    dataSet.dataPoints.filter { dataPoint ->
                        !dataPoint.originalDataSource.streamName.contains("user_input")
                    }.map { dataPoint ->
                        dataPoint.getValue(Field.FIELD_STEPS).asInt()
                    }.sum()
                }.sum()
            }

        private fun calculateDistance(dataSets: List<DataSet>): Float =
            dataSets.filter { dataSet ->
                dataSet.dataType == DataType.TYPE_DISTANCE_DELTA
            }.map { dataSet ->
                dataSet.dataPoints.filter { dataPoint ->
                    !dataPoint.originalDataSource.streamName.contains("user_input")
                }.map { dataPoint ->
                    dataPoint.getValue(Field.FIELD_DISTANCE).asFloat()
                }.sum()
            }.sum()

        private fun calculateCalories(dataSets: List<DataSet>): Float =
            dataSets.filter { dataSet ->
                dataSet.dataType == DataType.TYPE_CALORIES_EXPENDED
            }.map { dataSet ->
                dataSet.dataPoints.filter { dataPoint ->
                    !dataPoint.originalDataSource.streamName.contains("user_input")
                }.map { dataPoint ->
                    dataPoint.getValue(Field.FIELD_CALORIES).asFloat()
                }.sum()
            }.sum()

        /**
         * Averages within each speed set first, then averages those per-set results, so a set with
         * one point weighs as much as a set with ten. With no speed sets, or all points filtered
         * out, average() returns NaN.
         */
        private fun calculateSpeed(dataSets: List<DataSet>): Double =
            dataSets.filter { dataSet ->
                dataSet.dataType == DataType.TYPE_SPEED
            }.map { dataSet ->
                dataSet.dataPoints.filter { dataPoint ->
                    !dataPoint.originalDataSource.streamName.contains("user_input")
                }.map { dataPoint ->
                    when {
                        // FIELD_AVERAGE is checked before FIELD_SPEED, so a type carrying both
                        // uses the average; a type with neither contributes 0.
                        dataSet.dataType.fields.contains(Field.FIELD_AVERAGE) ->
                            dataPoint.getValue(Field.FIELD_AVERAGE).asFloat()
                        dataSet.dataType.fields.contains(Field.FIELD_SPEED) ->
                            dataPoint.getValue(Field.FIELD_SPEED).asFloat()
                        else -> 0.0F
                    }
                }.average()
            }.average()

        private fun getStartTime(dataSets: List<DataSet>): Long {
            val dataPoints = dataSets.filter { dataSet ->
                dataSet.dataPoints.isNotEmpty()
            }
            return when {
                // With no data points at all, falls back to the current calendar passed through
                // atMidnight.
                dataPoints.isEmpty() -> Calendar.getInstance().atMidnight().timeInMillis
                else -> dataPoints.first().dataPoints.first().getStartTime(TimeUnit.MILLISECONDS)
            }
        }

        private fun getEndTime(dataSets: List<DataSet>): Long {
            val dataPoints = dataSets.filter { dataSet ->
                dataSet.dataPoints.isNotEmpty()
            }
            // Uses the end of the first data point of the first non-empty set, not the latest
            // point across sets.
            return when {
                // The fallback adds one day before atMidnight, so it lands one day after the start
                // fallback.
                dataPoints.isEmpty() -> Calendar.getInstance()
                    .apply { add(Calendar.DATE, 1) }.atMidnight().timeInMillis
                else -> dataPoints.first().dataPoints.first().getEndTime(TimeUnit.MILLISECONDS)
            }
        }

        private fun googleFitActivityPoints(calories: Float) : Int =
            (calories * ACTIVITY_FACTOR).toInt()

        /**
         * For example, 8,450 steps * 0.01 = 84.5, which truncates to 84 points.
         */
        private fun googleFitStepsPoints(steps: Int): Int =
            (steps * STEPS_FACTOR).toInt()
    }

}
