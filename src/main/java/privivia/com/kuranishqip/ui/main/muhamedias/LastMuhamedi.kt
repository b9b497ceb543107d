/*
 * Stores an id, name and timestamp, and exposes the time as readable text.
 */
package privivia.com.kuranishqip.ui.main.muhamedias

import privivia.com.kuranishqip.ui.extensions.formatMilliSecondsToReadable

data class LastMuhamedi(
    var id: Int,
    var name: String,
    var timeStamp: Long
) {
    /**
     * A zero timestamp gives empty text; the text is rebuilt on every read.
     */
    val formattedTime: String
        get() =
            if (timeStamp == 0L) ""
            else timeStamp.formatMilliSecondsToReadable()
}
