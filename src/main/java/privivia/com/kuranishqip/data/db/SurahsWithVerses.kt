/*
 * Pairs one suret row with the verses rows whose sureTextChapterId matches its chapterId.
 * SureTextDao reads these and copies the verses onto the SureText.
 */
package privivia.com.kuranishqip.data.db

import androidx.room.Embedded
import androidx.room.Relation
import privivia.com.kuranishqip.data.db.entity.SureText
import privivia.com.kuranishqip.data.db.entity.Verse

data class SurahsWithVerses(
    @Embedded
    var sureText: SureText?,

    @Relation(
        entity = Verse::class,
        parentColumn = "chapterId",
        entityColumn = "sureTextChapterId"
    )
    var verses: List<Verse>?
)
