/*
 * Chapter text entity keyed by chapterId, which SureTextDao.insertAll assigns from list position.
 * Only the DAO's fetch methods fill verses.
 */
package privivia.com.kuranishqip.data.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "suret")
data class SureText(
    @PrimaryKey
    var chapterId: Int,
    var chapterName: String,
    // Room database specific:
    @Ignore
    var verses: List<Verse>?
) {
    constructor() : this(-1, "", null) // Required for Room constructor
}
