/*
 * Room entity and Gson model in one. The JSON fields map to columns, Room skips the surahs list,
 * and reciterId is the local key that ReciterDao.insertAll assigns.
 */
package privivia.com.kuranishqip.data.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "reciters")
data class Reciter(
    @SerializedName("count")
    var count: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("letter")
    var letter: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("rewaya")
    var rewaya: String,
    @SerializedName("Server")
    var server: String,
    // Room database specific:
    @Ignore
    var surahs: List<Surah>?
) {
    /**
     * Stays -1 until insertAll sets it.
     */
    @PrimaryKey
    var reciterId: Int = -1

    constructor() : this("", "", "", "", "", "", null) // Required for Room constructor
}
