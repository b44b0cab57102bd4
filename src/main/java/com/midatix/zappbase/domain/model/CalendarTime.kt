/*
 * Calendar that compares by time of day alone and travels through a Parcel as its epoch
 * milliseconds. Building from another Calendar or a Parcel copies only that instant, and the id
 * from Calendarable is the same value.
 */
package com.midatix.zappbase.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarTime : GregorianCalendar, Calendarable {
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
	 * Sets YEAR and DAY_OF_YEAR to 0 on clones of both this instance and other,
	 * so only the time of day takes part in the comparison.
	 */
	override fun compareTo(other: Calendar): Int =
		timeOfDay(this).timeInMillis.compareTo(timeOfDay(other).timeInMillis)

	/**
	 * Example: 23:00 on 1 March compares greater than 08:00 on 2 March, since both clones are
	 * moved onto the same date before comparing.
	 */
	private fun timeOfDay(calendar: Calendar) = (calendar.clone() as Calendar).apply {
		set(Calendar.YEAR, 0)
		set(Calendar.DAY_OF_YEAR, 0)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(timeInMillis)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CalendarTime> = object : Parcelable.Creator<CalendarTime> {
			override fun createFromParcel(source: Parcel): CalendarTime = CalendarTime(source)
			override fun newArray(size: Int): Array<CalendarTime?> = arrayOfNulls(size)
		}
	}
}
