/*
 * Converts between Calendar and strings in three patterns: the full "yyyy-MM-dd HH:mm:ss" and hour
 * "HH:mm:ss" forms use UTC, while "yyyy-MM-dd" uses the default zone. Each formatter is built
 * inside its call, so none is shared. Reading an hour prepends today's date and hands the joined
 * string to the full parser.
 */
package com.midatix.zappbase.app.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Written in UTC, the zone parseUnix(String) reads it in.
 */
fun parseUnix(calendar: Calendar, locale: Locale = Locale.getDefault()): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return format.format(calendar.time)
}

fun parseUnix(date : String, locale: Locale = Locale.getDefault()) : Calendar {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val calendar = Calendar.getInstance().apply {
        // Unparseable text makes parse throw ParseException, and a null result would leave the
        // Calendar at the current time.
        format.parse(date)?.let { time = it }
    }
    return calendar
}

fun parseUnixHour(calendar: Calendar, locale: Locale = Locale.getDefault()) : String {
    val format = SimpleDateFormat("HH:mm:ss", locale).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return format.format(calendar.time)
}

fun parseUnixHour(time : String, locale: Locale = Locale.getDefault()) : Calendar {
    // Today's date is taken in the default zone, but the joined string is parsed as UTC, so the
    // result can fall on a different local day.
    val currentDate = Calendar.getInstance()
    // Calendar.MONTH is zero-based, the date pattern expects 1-12
    return parseUnix("${currentDate.get(Calendar.YEAR)}-${currentDate.get(Calendar.MONTH) + 1}-${currentDate.get(Calendar.DAY_OF_MONTH)} $time", locale)
}

fun parseUnixDate(calendar: Calendar, locale: Locale = Locale.getDefault()): String {
    // No zone is set here, so a Calendar near midnight can give a different day than parseUnix
    // gives for it.
    val format = SimpleDateFormat("yyyy-MM-dd", locale)
    return format.format(calendar.time)
}

/**
 * Read as local midnight, the zone parseUnixDate(Calendar) writes it in.
 */
fun parseUnixDate(date : String, locale: Locale = Locale.getDefault()) : Calendar {
    val format = SimpleDateFormat("yyyy-MM-dd", locale)
    val calendar = Calendar.getInstance()
    calendar.time = format.parse(date)
    return calendar
}

fun String.parseUnix(): Calendar = parseUnix(this)

fun Calendar.parseUnix(): String = parseUnix(this)

fun Calendar.parseUnixDate(): String = parseUnixDate(this)

/**
 * The Calendar at this time in epoch milliseconds.
 */
fun Long.toCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@toCalendar }
