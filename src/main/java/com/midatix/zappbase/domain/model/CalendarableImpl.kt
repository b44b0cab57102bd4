/*
 * Basic Calendarable backed by GregorianCalendar: it copies the instant of a given Calendar,
 * writes only that millisecond value to a Parcel and rebuilds from it through CREATOR. Unlike the
 * date and time variants it keeps the inherited Calendar comparison, so ordering follows the full
 * instant, and its id is that same millisecond value.
 */
package com.midatix.zappbase.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarableImpl : GregorianCalendar, Calendarable, Parcelable {
	constructor(calendar: Calendar) : super() {
		setCalendar(calendar)
	}

	constructor(source: Parcel) : this(Calendar.getInstance().apply {
		timeInMillis = source.readLong()
	})

	fun setCalendar(calendar: Calendar) {
		timeInMillis = calendar.timeInMillis
	}

	override val date: Calendar
		get() = this

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(timeInMillis)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CalendarableImpl> = object : Parcelable.Creator<CalendarableImpl> {
			override fun createFromParcel(source: Parcel): CalendarableImpl = CalendarableImpl(source)
			override fun newArray(size: Int): Array<CalendarableImpl?> = arrayOfNulls(size)
		}
	}
}
