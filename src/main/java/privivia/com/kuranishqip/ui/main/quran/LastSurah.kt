/*
 * Records the last reciter and surah with a timestamp, formatted for display.
 */
package privivia.com.kuranishqip.ui.main.quran

import privivia.com.kuranishqip.ui.extensions.formatMilliSecondsToReadable

data class LastSurah(
    var reciterId: String,
    var reciterName: String,
    var surahId: String,
    var surahName: String,
    var timeStamp: Long
) {
    /**
     * Zero means unset, giving empty text.
     */
    val timeFormatted: String
        get() = if (timeStamp == 0L) "" else timeStamp.formatMilliSecondsToReadable()
}
