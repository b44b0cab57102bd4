/*
 * Calendar that compares by calendar day alone and travels through a Parcel as its epoch
 * milliseconds. Building from another Calendar or a Parcel copies only that instant, and the id
 * from Calendarable is the same value, so two times on one day compare equal yet have different
 * ids.
 */
package com.midatix.zappbase.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarDate : GregorianCalendar, Calendarable {
	constructor() : super()

	constructor(calendar: Calendar) : super() {
		setCalendar(calendar)
	}

	/**
	 * Reads the single long written by writeToParcel, so the two must stay in step.
	 */
	constructor(source: Parcel) : this(Calendar.getInstance().apply {
		timeInMillis = source.readLong()
	})

	fun setCalendar(calendar: Calendar) {
		timeInMillis = calendar.timeInMillis
	}

	override val date: Calendar
		get() = this

	/**
	 * Clones of this instance and of other are both truncated to midnight, so any two times on the
	 * same day compare equal.
	 */
	override fun compareTo(other: Calendar): Int =
		atMidnight(this).timeInMillis.compareTo(atMidnight(other).timeInMillis)

	/**
	 * The day is cut in each calendar's own time zone, so one instant can fall on different days
	 * in two zones.
	 */
	private fun atMidnight(calendar: Calendar) = (calendar.clone() as Calendar).apply {
		set(Calendar.HOUR_OF_DAY, 0)
		set(Calendar.MINUTE, 0)
		set(Calendar.SECOND, 0)
		set(Calendar.MILLISECOND, 0)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(timeInMillis)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CalendarDate> = object : Parcelable.Creator<CalendarDate> {
			override fun createFromParcel(source: Parcel): CalendarDate = CalendarDate(source)
			override fun newArray(size: Int): Array<CalendarDate?> = arrayOfNulls(size)
		}
	}
}
