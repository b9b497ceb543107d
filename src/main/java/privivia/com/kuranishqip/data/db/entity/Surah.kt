package privivia.com.kuranishqip.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * reciterSurahId is not in the key, so rows must differ in surahId, id, name or url across
 * reciters.
 */
@Entity(tableName = "surahs",
    primaryKeys = ["surahId", "id", "name", "url"]
)
class Surah(
    @ColumnInfo(name = "surahId")
    val surahId: Int,
    val id: Int,
    val name: String,
    val url: String) {
    var reciterSurahId: Int = -1 // Room: This is the column ID for each Reciter's Surah
}
