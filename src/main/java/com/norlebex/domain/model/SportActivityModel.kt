/*
 * Holds one recorded sports activity as a mutable model that is shown as a row in the activity
 * list and passed between Android components inside a Parcel. Label methods turn its duration,
 * calories, steps and altitudes into display text, and the altitude labels add styled spans.
 * writeToParcel and Creator.createFromParcel must handle fields in exactly the same order. Routes
 * travel as a count followed by each route's own parcel data. Nullable ints travel as a presence
 * flag followed by the value.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import androidx.core.content.ContextCompat
import com.norlebex.app.R
import com.norlebex.app.ext.parseHour
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getColorSpan
import com.midatix.zappbase.app.ext.getFontSpan
import java.util.Calendar
import java.util.UUID

class SportActivityModel(
    override val id: String = UUID.randomUUID().toString(),
    var idServer: String = "",
    var type: ActivityTypeModel = ActivityTypeModel.OTHERS,
    var start: Calendar = Calendar.getInstance(),
    var end: Calendar = Calendar.getInstance(),
    var points: Int = 0,
    var calories: Float = 0f,
    var km: Float = 0f,
    var pace: Long = 0,
    var speed: Double = 0.0,
    var altitudeUp: Double = 0.0,
    var altitudeDown: Double = 0.0,
    var time: Long = 0,
    var status: ActivityStatus = ActivityStatus.STARTED,
    var routes: MutableList<TrackerRouteModel> = ArrayList(),
    var origin: ActivityOriginModel = ActivityOriginModel.DEFAULT,
    var originalActivityType:Int? = 0,
    var steps:Int? = 0
) : SportsActivityListItem, Parcelable {

    /**
     * Derived from the hash of id, so equal ids always give equal list ids, while different ids
     * can still collide.
     */
    override val listId: Long
        get() = id.hashCode().toLong()

    override val layout: Int
        get() = R.layout.item_activity_list

    fun getTitle(context: Context): String {
        return type.getTitleAndDistance(context, this)
    }

    fun hourLabel(): String {
        return start.parseHour(true)
    }

    // time is in seconds
    fun timeLabel(): String {
        // Worked values: 3725 gives "1:02h", 90 gives "1 min", and 60 gives "60 s" because the
        // minutes branch starts at 61; negative values also fall to the seconds branch.
        return when {
            (time >= 3600) -> {
                "${(time / 3600)}:${(time % 3600 / 60).toString().padStart(2, '0')}h"
            }
            ((time in 61 until 3600)) -> {
                "${time / 60} min"
            }
            else -> {
                "$time s"
            }
        }
    }

    fun caloriesLabel(context: Context): String {
        return context.getString(R.string.f_kcal, calories)
    }

    /**
     * A null steps value prints as "null pasos".
     */
    fun stepsLabel(): String = "$steps pasos"

    fun ascendingLabel(context: Context): Spannable {
        // Text inside b tags in the resource string gets the font span and the color span built by
        // these two lambdas.
        return context.getString(R.string.ascending_f, altitudeUp).asSpannableFromTags {
            addTag("b", { getFontSpan(context, R.font.poppins_bold) },
                { getColorSpan(ContextCompat.getColor(context, R.color.color00)) }
            )
        }
    }

    fun descendingLabel(context: Context): Spannable {
        return context.getString(R.string.descending_f, altitudeDown).asSpannableFromTags {
            addTag("b", { getFontSpan(context, R.font.poppins_bold) },
            { getColorSpan(ContextCompat.getColor(context, R.color.color00)) })
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idServer)
        parcel.writeParcelable(type, flags)
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeInt(points)
        parcel.writeFloat(calories)
        parcel.writeFloat(km)
        parcel.writeLong(pace)
        parcel.writeDouble(speed)
        parcel.writeDouble(altitudeUp)
        parcel.writeDouble(altitudeDown)
        parcel.writeLong(time)
        // Enums travel by name, and the reader rebuilds them with valueOf, which throws on a name
        // it does not know.
        parcel.writeString(status.name)
        // The count goes first so the reader knows how many route records to read.
        parcel.writeInt(routes.size)
        routes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(origin.name)
        // Writes 1 and then the value, or only 0 when null; the reader tests this flag before
        // reading a value.
        originalActivityType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        steps?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportActivityModel> = Creator()
    }

    class Creator : Parcelable.Creator<SportActivityModel> {
        override fun createFromParcel(parcel: Parcel): SportActivityModel {
            // The non-null assertions hold because writeToParcel always writes non-null id and
            // idServer strings.
            val id = parcel.readString()!!
            val idServer = parcel.readString()!!
            val type: ActivityTypeModel = parcel.readParcelable(SportActivityModel::class.java.classLoader)!!
            // Both Calendars are restored by Java serialization, so the read gives new Calendar
            // instances.
            val start: Calendar = (parcel.readSerializable() as Calendar)
            val end: Calendar = (parcel.readSerializable() as Calendar)
            val points = parcel.readInt()
            val calories = parcel.readFloat()
            val km = parcel.readFloat()
            val pace = parcel.readLong()
            val speed = parcel.readDouble()
            val altitudeUp = parcel.readDouble()
            val altitudeDown = parcel.readDouble()
            val time = parcel.readLong()
            val status = ActivityStatus.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val routes = ArrayList<TrackerRouteModel>(size)
            (0 until size).forEach {
                // The index always equals the current list size, so each route is appended in the
                // order it was written.
                routes.add(it, TrackerRouteModel.CREATOR.createFromParcel(parcel))
            }
            val origin = ActivityOriginModel.valueOf(parcel.readString()!!)
            var originalActivityType:Int? = null
            // A nonzero flag means a value follows; when the flag is zero, the value is restored
            // as null rather than the constructor default of 0.
            if(parcel.readInt()!=0){
                originalActivityType = parcel.readInt()
            }
            var steps:Int? = null
            if(parcel.readInt()!=0){
                steps = parcel.readInt()
            }
            return SportActivityModel(
                id, idServer, type, start, end, points, calories, km, pace, speed,altitudeUp,altitudeDown, time, status, routes, origin,
                originalActivityType, steps
            )
        }

        override fun newArray(size: Int): Array<SportActivityModel?> {
            // Creates an array of the requested size with every slot null.
            return Array(size) { null }
        }
    }
}
