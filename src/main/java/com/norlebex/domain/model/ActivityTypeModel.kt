/*
 * Describes each kind of sport activity the app knows: its display strings and icon, numeric
 * factors and a maximum speed, formatting lambdas for speed, title and distance, a
 * speed-to-calorie-factor lookup, and the Google Fit activity identifiers it absorbs. Callers read
 * a constant's behaviour through the lambdas passed to its constructor, so each constant can
 * override formatting without subclassing. The companion turns a Google Fit identifier or a stored
 * type id back into a constant, falling back to OTHERS. Parcelling writes only the ordinal and
 * reads it back by indexing values().
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norlebex.app.R
import com.norlebex.app.ext.parseHour

/**
 * Every behavioural difference between constants lives in these constructor values. typeId is the
 * stored key that fromId matches, and it need not equal the constant name. googleFitList drives
 * getActivity, and practicable drives getActivities. The default lambdas build "title, start hour
 * plus unit" from parseHour, show km or "-" when km is not above zero, and label the distance in
 * kilometres.
 */
enum class ActivityTypeModel(val typeId: String,
                             @StringRes val title: Int,
                             val factorPoints: Float,
                             val altitudeFactorPoints: Float,
                             val maxSpeedLimit: Int,
                             val speedCalculation: (Context, SportActivityModel) -> String,
                             @StringRes val speedUnit: Int,
                             val caloriesCalculation: (Float) -> Float,
                             val googleFitList: MutableList<String> = mutableListOf(),
                             @DrawableRes val drawableBig: Int,
                             val practicable: Boolean = false,
                             val titleWithTime: (Context, SportActivityModel) -> String = { context, activity: SportActivityModel ->
                                 "${activity.type.getTitle(context)}, ${parseHour(activity.start)} ${context.getString(R.string.hour_dim)}"
                             },
                             val distance: (Context, SportActivityModel) -> String = { context: Context, activity: SportActivityModel ->
                                 if (activity.km > 0F) context.getString(R.string._float, activity.km) else "-"
                             },
                             val distanceString: (Context) -> String = { context -> context.getString(R.string.kilometers_dim) },
                             val isSport: Boolean = false,
                             val getTitleAndDistance: (Context, SportActivityModel) -> String = { context: Context, activity: SportActivityModel ->
                                 "${activity.type.getTitle(context)} - ${context.getString(R.string.f_km, activity.km)}"
                             }) : Parcelable {


    // The calories lambda picks a factor from inclusive speed bands checked top to bottom, so a
    // boundary value takes the earlier band. For example, 3.6 gives 0.051, 4.2 gives 0.063, and
    // 7.0 gives 0.097. Values past 7.0, and negative ones too, reach else and give 0.151. The
    // speed string formats pace * 1000 as a time. TREKKING and WALKING reuse these same bands,
    // BIKE has its own bands, and SKI always returns 0.152. COUNT_STEP has no Google Fit ids and
    // swaps in step-based title and distance lambdas. The remaining constants pass zero factors,
    // an empty speed string, a zero calorie factor and practicable false.
    RUNNING("RUNNING", R.string.running, 1.1f, 1f, 17,
            { context, activityModel ->
                context.getString(R.string._time, activityModel.pace * 1000)
            },
            R.string.usr_rhythm_act,
            { speed ->
                when (speed) {
                    in 0.0..1.0 -> 0f
                    in 1.0..3.6 -> 0.051f
                    in 3.6..5.0 -> 0.063f
                    in 5.0..7.0 -> 0.097f
                    else -> 0.151f
                }
            },
            mutableListOf(
                    "running",
                    "treadmill",
                    "running.sand",
                    "running.jogging",
                    "running.treadmill"
            ), R.drawable.icn_running, true, isSport = true),


    BIKE("BIKE", R.string.bike, 0.75F, 1f, 55,
            { context, activityModel ->
                context.getString(R.string._float, activityModel.speed)
            },
            R.string.usr_velocity_act,
            { speed ->
                when (speed) {
                    in 0.0..1.0 -> 0f
                    in 1.0..8.0 -> 0.064f
                    in 8.0..14.0 -> 0.1f
                    else -> 0.16f
                }
            },
            mutableListOf(
                    "biking",
                    "biking.hand",
                    "biking.mountain",
                    "biking.road",
                    "biking.stationary",
                    "biking.utility"
            ), R.drawable.icn_bike, true, isSport = true),

    TREKKING("TREKKING", R.string.trekking, 1.1F, 1f, 7,
            { context, activityModel ->
                context.getString(R.string._time, activityModel.pace * 1000)
            },
            R.string.usr_rhythm_act,
            { speed ->
                when (speed) {
                    in 0.0..1.0 -> 0f
                    in 1.0..3.6 -> 0.051f
                    in 3.6..5.0 -> 0.063f
                    in 5.0..7.0 -> 0.097f
                    else -> 0.151f
                }
            },
            mutableListOf(
                    "walking.nordic",
                    "hiking",
                    "on_foot"
            ), R.drawable.icn_trekking, true, isSport = true),

    SKI("SKI", R.string.ski, 1F, 1f, 80,
            { context, activityModel ->
                context.getString(R.string._float, activityModel.speed)
            },
            R.string.usr_velocity_act,
            { speed -> 0.152f },
            mutableListOf(
                    "skiing",
                    "skiing.back_country",
                    "skiing.cross_country",
                    "skiing.downhill",
                    "skiing.kite",
                    "skiing.roller",
                    "sledding",
                    "snowboarding",
                    "snowmobile",
                    "snowshoeing",
                    "tilting"
            ), R.drawable.icn_ski, true, isSport = true),

    WALKING("WALKING", R.string.walking, 1.1F, 1f, 7,
            { context, activityModel ->
                context.getString(R.string._time, activityModel.pace * 1000)
            },
            R.string.usr_rhythm_act,
            { speed ->
                when (speed) {
                    in 0.0..1.0 -> 0f
                    in 1.0..3.6 -> 0.051f
                    in 3.6..5.0 -> 0.063f
                    in 5.0..7.0 -> 0.097f
                    else -> 0.151f
                }
            },
            mutableListOf(
                    "walking",
                    "walking.fitness",
                    "walking.treadmill",
                    "walking.stroller"
            ), R.drawable.icn_walking, true, isSport = true),

    COUNT_STEP("COUNT_STEPS", R.string.count_steps, 0F, 0F, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            drawableBig = R.drawable.icn_count_steps,
            practicable = false,
            titleWithTime = { context, activity -> activity.type.getTitle(context) },
            distance = { _: Context, activity: SportActivityModel -> if (activity.steps != null && activity.steps!! > 0) activity.steps.toString() else "-" },
            distanceString = { context -> context.getString(R.string.steps) },
            isSport = false,
            getTitleAndDistance = { context, activity -> activity.type.getTitle(context) }),

    BASKET("BASKET", R.string.basketball, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "basketball"
            ), R.drawable.icn_basket, false),

    GYM("GYM", R.string.gym, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "aerobics",
                    "circuit_training",
                    "crossfit",
                    "elliptical",
                    "strength_training",
                    "interval_training",
                    "gymnastics",
                    "interval_training.high_intensity",
                    "weightlifting",
                    "rowing.machine",
                    "stair_climbing.machine",
                    "p90x",
                    "kettlebell_training",
                    "jump_rope",
                    "biking.spinning",
                    "ergometer"
            ), R.drawable.icn_gym, false),

    FOOTBALL("FOOTBALL", R.string.football, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "football.soccer"
            ), R.drawable.icn_football, false),

    WATER("WATER", R.string.acuatic_sport, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "kayaking",
                    "kitesurfing",
                    "swimming",
                    "swimming.open_water",
                    "swimming.pool",
                    "rowing",
                    "surfing",
                    "windsurfing",
                    "water_polo",
                    "wakeboarding",
                    "diving",
                    "sailing",
                    "scuba_diving",
                    "standup_paddleboarding"
            ), R.drawable.icn_water_sport, false),

    RACKET("RACKET", R.string.racquet_sport, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "tennis",
                    "table_tennis",
                    "badminton",
                    "racquetball"
            ), R.drawable.icn_racket, false),

    DANCING("DANCING", R.string.dance, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "dancing",
                    "zumba"
            ), R.drawable.icn_dancing, false),

    MARTIAL_ARTS("MARTIAL_ARTS", R.string.martial_arts, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "boxing",
                    "kickboxing",
                    "martial_arts",
                    "martial_arts.mixed"
            ), R.drawable.icn_martial_arts, false),


    OTHERS("OTHERS", R.string.other_sports, 0f, 0f, 0,
            { context: Context, activityModel: SportActivityModel -> "" },
            R.string.usr_rhythm_act,
            { speed -> 0f },
            mutableListOf(
                    "calisthenics",
                    "frisbee_disc",
                    "gardening",
                    "other",
                    "meditation",
                    "skateboarding",
                    "horseback_riding",
                    "paragliding",
                    "skating",
                    "skating.cross",
                    "skating.indoor",
                    "skating.inline",
                    "ice_skating",
                    "kick_scooter",
                    "wheelchair",
                    "stair_climbing",
                    "yoga",
                    "pilates",
                    "handball",
                    "baseball",
                    "biathlon",
                    "cricket",
                    "curling",
                    "escalator",
                    "rock_climbing",
                    "fencing",
                    "golf",
                    "hockey",
                    "polo",
                    "rugby",
                    "squash",
                    "volleyball",
                    "volleyball.beach",
                    "volleyball.indoor",
                    "football.american",
                    "football.australian",
                    "archery",
                    "elevator",
                    "housework",
                    "in_vehicle",
                    "sleep",
                    "sleep.awake",
                    "sleep.deep",
                    "sleep.light",
                    "sleep.rem",
                    "softball",
                    "team_sports",
                    "unknown"
            ), R.drawable.icn_others, false);

    // Resolves the title resource in the caller's locale. The default titleWithTime and
    // getTitleAndDistance lambdas call it back through activity.type, not this, so they use the
    // activity's own type.
    fun getTitle(context: Context): String {
        return context.resources.getString(title)
    }

    // Delegates to the constant's lambda. With the default, a RUNNING activity yields the running
    // title, a comma, the parsed start hour and the hour_dim suffix. COUNT_STEP returns the bare
    // title.
    fun getTitleWithTime(context: Context, activity: SportActivityModel) = titleWithTime(context, activity)

    // With the default lambda, km = 3.5 is formatted through the _float resource, while km = 0 or
    // below shows "-". COUNT_STEP instead shows the step count, or "-" when steps is null or not
    // above zero.
    fun getDistance(context: Context, activityModel: SportActivityModel) = distance(context, activityModel)

    // Unit label that pairs with getDistance: kilometers_dim by default and the steps string for
    // COUNT_STEP. Callers should take both from the same constant so the number and unit match.
    fun getDistanceString(context: Context) = distanceString(context)

    // Only the ordinal is written, since createFromParcel looks the constant up by position in
    // values(). The writer and reader must therefore share the same constant order, and inserting
    // or reordering constants changes which type an ordinal means.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ordinal)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable contract requires. It also hosts the lookup helpers below, which are reachable as
    // ActivityTypeModel.getActivity and similar calls.
    companion object CREATOR : Parcelable.Creator<ActivityTypeModel> {
        /**
         * Reads back the ordinal written by writeToParcel. An int outside values() throws an index
         * exception instead of falling back to OTHERS.
         */
        override fun createFromParcel(parcel: Parcel): ActivityTypeModel {
            return values()[parcel.readInt()]
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable contract
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<ActivityTypeModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Keeps declaration order and returns the five constants constructed with practicable
         * true: RUNNING, BIKE, TREKKING, SKI and WALKING. COUNT_STEP and the team or other sports
         * are excluded.
         */
        fun getActivities() = values().toList().filter { it.practicable }

        /**
         * Scans constants in declaration order and returns the first whose googleFitList contains
         * the id, so an id listed under two constants would resolve to the earlier one. Matching
         * is exact, so "walking" maps to WALKING, "walking.nordic" to TREKKING and
         * "biking.spinning" to GYM rather than BIKE. Any unlisted id, including an empty one,
         * yields OTHERS, never null.
         */
        fun getActivity(idGoogleFit: String) =
                values().find { activity ->
                    activity.googleFitList.find {
                        // Plain case-sensitive string equality, with no prefix handling.
                        // "biking.unknown_variant" therefore does not match BIKE and ends up as
                        // OTHERS.
                        it == idGoogleFit
                    } != null
                } ?: OTHERS

        /**
         * Compares against typeId, not the enum name. "COUNT_STEPS" resolves to COUNT_STEP, while
         * the constant name "COUNT_STEP" does not match and falls back to OTHERS. Unknown ids
         * likewise never produce null.
         */
        fun fromId(id: String) = values().find { activityTypeModel -> activityTypeModel.typeId == id }
                ?: OTHERS
    }

}
