/*
 * Formats Calendar values as display strings and parses one stored string format back, using a new
 * SimpleDateFormat on each call with the default locale and time zone, so month names follow the
 * device settings. The two parseUnixDate overloads are inverses over the "yyyy-MM-dd HH:mm:ss"
 * pattern. intervalToday and parseChatDate compare a date with the current time and then pick one
 * of the fixed formatters.
 */
package com.midatix.zappchat.app.ui.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * FORMATS A CALENDAR AS A "yyyy-MM-dd HH:mm:ss" STRING DATE
 */
fun parseUnixDate(calendar: Calendar): String {
    val datePattern = "yyyy-MM-dd HH:mm:ss"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
fun parseUnixDate(date: String): Calendar {
    val datePattern = "yyyy-MM-dd HH:mm:ss"
    val dateFormat = SimpleDateFormat(datePattern)
    val calendar = Calendar.getInstance()
    // SimpleDateFormat.parse throws ParseException when the text does not match the pattern, and
    // the result is read in the default time zone.
    calendar.time = dateFormat.parse(date)
    return calendar
}
fun parseFullDate(calendar: Calendar): String {
    val datePattern = "dd MMMM - HH.mm'h'"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
fun parseDate(calendar: Calendar): String {
    val datePattern = "dd' de 'MMMM"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
fun parseHour(calendar: Calendar): String {
    val datePattern = "HH:mm 'h'"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
fun parseShortDate(calendar: Calendar): String {
    val datePattern = "dd.MM.yyyy"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
fun parseFormalDate(calendar: Calendar): String {
    val datePattern = "dd/MM/yyyy"
    val dateFormat = SimpleDateFormat(datePattern)
    return dateFormat.format(calendar.time)
}
/**
 * Elapsed time since the given date as seconds, minutes, hours or days,
 * or the formal date when more than ten days have passed.
 */
fun intervalToday(calendar: Calendar): String {
    // Takes the difference between now and the given time in milliseconds and truncates it to
    // whole seconds.
    val seconds = TimeUnit.SECONDS.convert(Calendar.getInstance().timeInMillis - calendar.timeInMillis, TimeUnit.MILLISECONDS)
    return when {
        seconds <= 60 -> "${seconds}s"
        // The branches are checked in order and their ranges share endpoints, so 60 s gives "60s",
        // 3600 s gives "60m", and 86400 s gives "24h". For example, 5400 s becomes "1h" because
        // the conversion truncates.
        seconds in 60..3600 -> "${TimeUnit.MINUTES.convert(seconds, TimeUnit.SECONDS)}m"
        seconds in 3600..86400 -> "${TimeUnit.HOURS.convert(seconds, TimeUnit.SECONDS)}h"
        // An elapsed time of 864000 s still gives "10d". From 864001 s on, the full date is shown
        // instead.
        seconds in 86400..864000 -> "${TimeUnit.DAYS.convert(seconds, TimeUnit.SECONDS)}d"
        else -> parseFormalDate(calendar)
    }

}
fun parseChatDate(calendar: Calendar): String {
    val now = Calendar.getInstance()
    val today = now.get(Calendar.DAY_OF_YEAR)
    val fecha = calendar.get(Calendar.DAY_OF_YEAR)
    // The day of the year alone repeats every year, so the year is compared as well. A date from
    // the same calendar day shows only the hour, and a date from yesterday shows dd/MM/yyyy.
    return if (today == fecha && now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
        parseHour(calendar)
    } else parseFormalDate(calendar)

}
