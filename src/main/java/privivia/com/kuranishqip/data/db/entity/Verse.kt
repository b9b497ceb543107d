package privivia.com.kuranishqip.data.db.entity

import androidx.room.Entity

// Verse numbers repeat between chapters, so the chapter id is part of the key
@Entity(tableName = "verses", primaryKeys = ["sureTextChapterId", "verseId"])
class Verse(
    var verseId: Int,
    var verse: String) {
    /**
     * SureTextDao.insertAll sets this before inserting, so -1 means unlinked.
     */
    var sureTextChapterId: Int = -1 // Room: This is the column ID for each SureText verse
}
