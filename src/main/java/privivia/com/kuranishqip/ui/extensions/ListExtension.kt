/*
 * Maps database entities and Muhamed records to UI list items, one item per element and in the
 * same order. It also picks a reciter whose name matches a menu item's title.
 */
package privivia.com.kuranishqip.ui.extensions

import android.content.Context
import android.view.MenuItem

import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.ui.main.muhamedias.Muhamed
import privivia.com.kuranishqip.ui.main.muhamedias.MuhamediASItem
import privivia.com.kuranishqip.ui.main.quran.SurahItem
import privivia.com.kuranishqip.ui.main.quran.reciter.ReciterListItem

/**
 * Every SurahItem shares the same context, reciter and download listener; only the Surah differs.
 */
fun List<Surah>.toSurahItem(context: Context, reciter: Reciter, listener: SurahItem.OnDownloadClickListener): List<SurahItem>{
    return this.map { SurahItem(context, reciter, it, listener) }
}
fun List<Reciter>.toReciterListItem(): List<ReciterListItem>{
    return this.map { ReciterListItem(it) }
}

fun List<Muhamed>.toMuhamedListItem(context: Context, onDownloadClickListener: MuhamediASItem.OnDownloadClickListener): List<MuhamediASItem>{
    return this.map { MuhamediASItem(context, it, onDownloadClickListener) }
}

// Falls back to the first reciter when no name matches the menu item's title
fun List<Reciter>.reciterByName(name: MenuItem): Reciter{
    // Matching is exact and case-sensitive, and with duplicate names the first match wins. A null
    // title never matches, and on an empty list the fallback this[0] throws
    // IndexOutOfBoundsException.
    return this.filter {
        it.name == name.title?.toString()
    }.firstOrNull() ?: this[0]
}
