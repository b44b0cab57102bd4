/*
 * Parcelable calendar holder whose default id is the date's epoch milliseconds as text.
 */
package com.midatix.zappbase.domain.model

import android.os.Parcelable
import java.util.Calendar

interface Calendarable : Parcelable, Idable {
	val date: Calendar

	override val id : String
		get() = this.date.timeInMillis.toString()
}
