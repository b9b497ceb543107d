/*
 * Mirrors ReciterDao for chapter texts. insertAll numbers each SureText by list position as
 * chapterId, stamps that id onto its verses, and inserts the verses before the chapters. Reads
 * rebuild each chapter's verses list, which Room ignores on the entity.
 */
package privivia.com.kuranishqip.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import privivia.com.kuranishqip.data.db.SurahsWithVerses
import privivia.com.kuranishqip.data.db.entity.SureText
import privivia.com.kuranishqip.data.db.entity.Verse

@Dao
abstract class SureTextDao {

    /**
     * Insert all the chapters
     */
    fun insertAll(sureTextList : List<SureText>) {

        // The index overwrites any chapterId passed in, so the first chapter gets 0. Each SureText
        // needs a non-null verses list, or the !! in insertVersesFromSureText throws.
        for (i in sureTextList.indices) {
            sureTextList[i].chapterId = i
            insertVersesFromSureText(sureTextList[i], sureTextList[i].verses)
        }

        insertSureTextList(sureTextList)

    }

    /**
     * Insert verses for each chapter
     */
    private fun insertVersesFromSureText(sureText: SureText, verseList: List<Verse>?) {

        for (i in verseList!!.indices) {
            verseList[i].sureTextChapterId = sureText.chapterId
        }

        // A verseId repeated within one chapter collides on the (sureTextChapterId, verseId) key.
        insertVerses(verseList)

    }

    /**
     * Fetch the list of chapters together with their verses.
     */
    fun fetchSureTextList() : List<SureText> {
        val sureTextListWithVerses = getSureTextListWithVerses()
        val sureTextList = sureTextListWithVerses.map {
            // A row whose embedded SureText came back null throws here.
            it.sureText!!.verses = it.verses // Move over the verses
            it.sureText!! // Return the SureText class from SurahsWithVerses DAO
        }

        return sureTextList
    }

    /**
     * Unlike fetchReciterById, this has no null branch, so callers must pass a chapterId that was
     * stored.
     */
    fun fetchSureTextById(id: Int): SureText {

        val sureText = getSureTextById(id)
        // Add the verses
        val verses = getVersesByChapterId(sureText.chapterId)
        sureText.verses = verses
        return sureText

    }

    @Insert
    abstract fun insertSureTextList(suret: List<SureText>)

    @Insert
    abstract fun insertVerses(verses: List<Verse>)

    @Transaction
    @Query("SELECT * FROM suret")
    abstract fun getSureTextListWithVerses(): List<SurahsWithVerses>

    @Query("SELECT * FROM verses WHERE sureTextChapterId = :id")
    abstract fun getVersesByChapterId(id: Int): List<Verse>

    @Query("SELECT * FROM suret WHERE chapterId = :id")
    abstract fun getSureTextById(id: Int): SureText
}
