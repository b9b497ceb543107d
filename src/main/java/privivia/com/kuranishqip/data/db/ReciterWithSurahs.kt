/*
 * Pairs one reciters row with every surahs row whose reciterSurahId equals its reciterId, as
 * loaded by ReciterDao.getRecitersWithSurahs.
 */
package privivia.com.kuranishqip.data.db

import androidx.room.Embedded
import androidx.room.Relation
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah

data class ReciterWithSurahs(
    @Embedded
    val reciter: Reciter,

    @Relation(
        entity = Surah::class,
        parentColumn = "reciterId",
        entityColumn = "reciterSurahId"
    )
    val surahs: List<Surah>
)
