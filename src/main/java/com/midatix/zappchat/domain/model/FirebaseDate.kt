/*
 * Wraps a timestamp for Firebase reads and writes. With NOW, value is the ServerValue.TIMESTAMP
 * placeholder so the database fills in the time; with UPDATED it carries a concrete Calendar read
 * from stored milliseconds. asCalendar works only on UPDATED instances. Parceling stores the
 * action ordinal and the milliseconds, with 0 meaning there is no calendar.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.ServerValue
import com.midatix.zappbase.app.ext.toCalendar
import java.util.Calendar

class FirebaseDate(val action: FirebaseDateEnum = FirebaseDateEnum.NOW, val calendar: Calendar? = null) : Parcelable {
    /**
     * An UPDATED instance built without a calendar throws here because of the non-null assertion.
     */
    val value get() = if (this.action == FirebaseDateEnum.NOW) ServerValue.TIMESTAMP else calendar!!.timeInMillis

    val asCalendar: Calendar
        get() {
            return if (this.action == FirebaseDateEnum.UPDATED) calendar!! else
                throw IllegalStateException("The conversation must be have a calendar")
        }

    constructor(source: Parcel) : this(
        FirebaseDateEnum.values()[source.readInt()],
        source.readLong().let { if (it > 0) Calendar.getInstance().apply { timeInMillis = it } else null }
    )

    companion object {
        // date must be a Long, as it comes from the database; any other type throws
        // ClassCastException.
        fun parseUpdated(date : Any): FirebaseDate {
            return FirebaseDate(FirebaseDateEnum.UPDATED,(date as Long).toCalendar())
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseDate> = object : Parcelable.Creator<FirebaseDate> {
            override fun createFromParcel(source: Parcel): FirebaseDate = FirebaseDate(source)
            override fun newArray(size: Int): Array<FirebaseDate?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(action.ordinal)
        writeLong(calendar?.timeInMillis ?: 0)
    }

    override fun describeContents() = 0
}
