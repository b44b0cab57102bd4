/*
 * Formats Calendar values as text with SimpleDateFormat patterns in the device's default locale,
 * and adds a few small calendar helpers. Each format call builds a fresh formatter through
 * getSimpleDateFormat, which switches to UTC only when asked. The Calendar-receiver versions just
 * forward to the top-level functions. The other helpers compare two dates by calendar day,
 * truncate to midnight, build a year-month-day key, copy single fields and wrap a Calendar into
 * CalendarDate.
 */
package com.norlebex.app.ext

import com.midatix.zappbase.domain.model.CalendarDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A null calendar yields an empty string rather than an exception.
 */
fun parseFormalDayMonthYear(calendar: Calendar?): String = if (calendar != null) getSimpleDateFormat("dd/MM/yyyy").format(calendar.time) else ""

/**
 * Both ends are required and the result reads "dd/MM/yyyy - dd/MM/yyyy"; if either one is null,
 * the result is empty.
 */
fun parseFormalDayMonthYear(calendar: Calendar?, dateEnd: Calendar?): String {
  return if (calendar != null && dateEnd != null) {
    getSimpleDateFormat("dd/MM/yyyy").format(calendar.time) + " - " + getSimpleDateFormat("dd/MM/yyyy").format(dateEnd.time)
  } else ""
}

/**
 * Drops any periods the locale puts after abbreviated month names.
 */
fun parseFormalDayMonth(calendar: Calendar): String = getSimpleDateFormat("dd MMM").format(calendar.time).replace(".", "")

fun parseHour(calendar: Calendar, localized: Boolean = false): String = getSimpleDateFormat("HH:mm", localized).format(calendar.time)

fun parseFormalDateHour(calendar: Calendar): String = getSimpleDateFormat("dd/MM/yyyy HH:mm").format(calendar.time)

fun parseFormalDateHourWithBar(calendar: Calendar): String = getSimpleDateFormat("dd/MM/yyyy — HH:mm").format(calendar.time)

// The same formats called on the calendar, as the models call them.
@JvmName("parseFormalDayMonthYearExt") fun Calendar?.parseFormalDayMonthYear(): String = parseFormalDayMonthYear(this)
/**
 * JvmName is needed because each extension compiles to a static method with the same JVM signature
 * as its top-level twin.
 */
@JvmName("parseFormalDayMonthExt") fun Calendar.parseFormalDayMonth(): String = parseFormalDayMonth(this)
@JvmName("parseHourExt") fun Calendar.parseHour(localized: Boolean = false): String = parseHour(this, localized)
@JvmName("parseFormalDateHourExt") fun Calendar.parseFormalDateHour(): String = parseFormalDateHour(this)
@JvmName("parseFormalDateHourWithBarExt") fun Calendar.parseFormalDateHourWithBar(): String = parseFormalDateHourWithBar(this)
@JvmName("isSingleDateExt") fun Calendar.isSingleDate(finishDate: Calendar?): Boolean = isSingleDate(this, finishDate)

// Localized formats are rendered in UTC.
private fun getSimpleDateFormat(
    pattern: String,
    localized: Boolean = false
): SimpleDateFormat {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    if (localized) format.timeZone = TimeZone.getTimeZone("UTC")
    return format
}

/**
 * Returns false for a null finish date. Year and day-of-year are read in each calendar's own time
 * zone, so 09:00 and 23:30 of one day give true.
 */
fun isSingleDate(startDate: Calendar, finishDate: Calendar?): Boolean {
    return finishDate != null && (
            startDate.get(Calendar.YEAR) == finishDate.get(Calendar.YEAR) &&
                    startDate.get(Calendar.DAY_OF_YEAR) == finishDate.get(Calendar.DAY_OF_YEAR))
}

/**
 * Returns a new Calendar in the default zone and leaves the receiver unchanged; for example,
 * 14:35:12.500 becomes 00:00:00.000 of the same day.
 */
fun Calendar.atMidnight(): Calendar {
    val timeMillis = timeInMillis
    return Calendar.getInstance().apply {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

fun Date.getYearMonthId(): String {
    val cal = Calendar.getInstance()
    cal.time = this
    // MONTH is zero-based, hence the +1. Nothing is zero-padded, so the fifth day of the third
    // month gives "<year>-3-5".
    return "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}"
}

fun getClassroomDate(calendar: Calendar): String = getSimpleDateFormat("dd MMMM yy").format(calendar.time)

fun Calendar.copyValue(source: Calendar, field: Int) {
    this.set(field, source.get(field))
}

fun Calendar.toCalendarDate(): CalendarDate = CalendarDate(this)
