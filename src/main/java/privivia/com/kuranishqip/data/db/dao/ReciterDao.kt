/*
 * Stores downloaded reciters with their surahs and reads them back with the surahs reattached.
 * insertAll numbers the reciters by list position, stamps that number onto each surah as its link,
 * and inserts the surahs before the reciters. Reads load the rows and copy the related surahs into
 * the surahs field, which Room ignores.
 */
package privivia.com.kuranishqip.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import privivia.com.kuranishqip.data.db.ReciterWithSurahs
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah

@Dao
abstract class ReciterDao {

    /**
     * Insert all the reciters
     */
    fun insertAll(reciters : List<Reciter>) {

        // reciterId must be set before the surahs are stamped, because each surah copies it; a
        // list of three reciters gets 0, 1 and 2. A reciter whose surahs is null throws here.
        for (i in reciters.indices) {
            reciters[i].reciterId = i
            insertSurahsForReciter(reciters[i], reciters[i].surahs!!)
        }

        insertReciters(reciters)

    }

    /**
     * Insert surahs for each reciter
     */
    private fun insertSurahsForReciter(reciter: Reciter, surahs: List<Surah>) {

        for (i in surahs.indices) {
            surahs[i].reciterSurahId = reciter.reciterId
        }

        insertSurahs(surahs)

    }

    /**
     * Fetch the list of reciters to display in the UI.
     */
    fun fetchAllReciters() : List<Reciter> {
        val reciterWithSurahs = getRecitersWithSurahs()
        val reciters = reciterWithSurahs.map {
            // The relation fills surahs on the wrapper, but Reciter.surahs is @Ignore, so it is
            // copied across by hand.
            it.reciter.surahs = it.surahs // Move over the surahs
            it.reciter // Return the reciter class from this DAO
        }

        return reciters
    }

    /**
     * id matches the JSON id column, not reciterId. The surahs are then looked up by the reciterId
     * of the row found, and the result is null when no row matches.
     */
    fun fetchReciterById(id: String): Reciter? {

        val reciter = getReciterById(id)
        reciter?.let {
            // Move over the surahs
            val surahs = getSurahsFromReciterId(it.reciterId.toString())
            it.surahs = surahs
            return@fetchReciterById it
        }
        return null
    }

    @Insert
    abstract fun insertReciters(reciter: List<Reciter>)

    @Insert
    abstract fun insertSurahs(surahs: List<Surah>)

    @Transaction
    @Query("SELECT * FROM reciters")
    abstract fun getRecitersWithSurahs(): List<ReciterWithSurahs>

    @Query("SELECT * FROM surahs WHERE reciterSurahId = :id")
    abstract fun getSurahsFromReciterId(id: String): List<Surah>

    @Query("SELECT * FROM reciters WHERE id = :id")
    abstract fun getReciterById(id: String): Reciter?
}
