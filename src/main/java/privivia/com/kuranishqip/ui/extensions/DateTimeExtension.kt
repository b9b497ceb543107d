/*
 * Turns durations into clock-style text with DateUtils.formatElapsedTime, taking input in
 * milliseconds or in seconds.
 */
package privivia.com.kuranishqip.ui.extensions

import android.text.format.DateUtils

fun Long.formatMilliSecondsToReadable(): String{
    // Integer division drops the fraction of a second, so 61999 ms is formatted as 61 seconds.
    return DateUtils.formatElapsedTime(this / 1000)
}

fun Long.formatSecondsToReadable(): String{
    return DateUtils.formatElapsedTime(this)
}

/**
 * The receiver Int is ignored; only the argument is formatted.
 */
private fun Int.formatTime(secondsRemaining: Int): String{
    return DateUtils.formatElapsedTime(secondsRemaining.toLong())
}
