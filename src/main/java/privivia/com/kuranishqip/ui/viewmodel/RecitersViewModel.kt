/*
 * Builds the reciter list, with 114 surahs per reciter, and reports results through a listener.
 * getReciters fetches from the repo, prepends the default and Shqip reciters, keeps only complete
 * fetched reciters, stores the list in the database and then calls onSuccess. The other two
 * methods only read from the database. Every callback goes through a nullable listener, so results
 * are dropped unless setRecitersListener was called first.
 */
package privivia.com.kuranishqip.ui.viewmodel

import androidx.lifecycle.ViewModel

import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.data.exceptions.ApiException
import privivia.com.kuranishqip.data.exceptions.NoInternetException
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.data.repository.Repo
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.listeners.RecitersListener
import privivia.com.kuranishqip.utils.Coroutines

class RecitersViewModel(
    private val repo: Repo
) : ViewModel() {
    /**
     * This is a running surah id shared by all three surah builders: each surah takes the current
     * value and then increments it, so ids are unique across the whole list.
     */
    var surahId = 0
    private var recitersListener: RecitersListener? = null

    fun setRecitersListener(listener: RecitersListener?) {
        recitersListener = listener
    }

    fun getReciters() {
        // onStarted fires before the coroutine runs, even when the fetch later fails.
        recitersListener?.onStarted()
        Coroutines.main {
            try {
                val recitersList = repo.getReciters().reciters
                // An empty response is reported as a failure, and nothing is stored.
                if (recitersList.isNotEmpty()) {
                    val recitersWithSurahs = createRecitersWithSurahs(recitersList)
                    // The list is stored before listeners are told of success.
                    repo.storeRecitersWithSurahsInDatabase(recitersWithSurahs)
                    recitersListener?.onSuccess(recitersWithSurahs)
                } else
                    recitersListener?.onFailure("Failed to get Reciters")
            } catch (e: ApiException) {
                // Only ApiException and NoInternetException are caught here; any other exception
                // is not handled in this block.
                recitersListener?.onFailure(e.message.toString())
            } catch (e: NoInternetException) {
                recitersListener?.onFailure(e.message!!)
            }
        }
    }

    fun fetchRecitersWithSurahsFromDB() {
        Coroutines.main {
            val recitersWithSurahs = repo.getAllReciters()
            recitersListener?.fetchedAllReciters(recitersWithSurahs)
        }
    }

    fun getReciterById(id : String) {
        Coroutines.main {
            val reciter = repo.getReciterById(id)
            recitersListener?.fetchedReciterById(reciter)
        }
    }

    private fun createRecitersWithSurahs(recitersList: List<Reciter>): ArrayList<Reciter> {
        val finalList = ArrayList<Reciter>()
        // This order fixes the ids: default 0–113, Shqip 114–227, and the first kept fetched
        // reciter 228–341.
        finalList.add(createDefaultReciter())
        finalList.add(createReciterShqip())
        for (i in recitersList.indices) {
            // Only complete reciters; the default reciter (id 123) is already added above
            if (recitersList[i].count == "114" && recitersList[i].id != PreferenceHelper.DEFAULT_RECITER_ID) {
                val subscribedReciter = createReciter(recitersList[i])
                finalList.add(subscribedReciter)
            }
        }
        // The counter is reset so the next build starts numbering at 0 again.
        surahId = 0

        return finalList
    }

    private fun createReciter(currentReciter: Reciter): Reciter {
        val surahList = ArrayList<Surah>()
        // 0..113 gives 114 surahs: index i selects the name, and i + 1 is the surah number used in
        // the URL.
        for (i in 0..113) {
            val surah = Surah(surahId, i + 1, Main.surahNames[i], createUrlFromReciter(currentReciter, i + 1))
            surahList.add(surah)
            surahId++
        }
        // Every field of the fetched reciter is copied, and only the surah list is replaced.
        return Reciter(
            currentReciter.count,
            currentReciter.id,
            currentReciter.letter,
            currentReciter.name,
            currentReciter.rewaya,
            currentReciter.server,
            surahList
        )
    }

    private fun createDefaultReciter(): Reciter {
        return Reciter(
            "114",
            PreferenceHelper.DEFAULT_RECITER_ID,
            "M",
            "Mishary Alafasi",
            "Rewayat Hafs A'n Assem",
            "https://server8.mp3quran.net/afs",
            createDefaultSurahs(null)
        )
    }

    /**
     * Passing null makes the URL builder use the fixed afs path, the same server given to the
     * default reciter.
     */
    private fun createDefaultSurahs(reciter: Reciter?): ArrayList<Surah> {
        val surahList = ArrayList<Surah>()
        for (i in 0 until 114) {
            val surah = Surah(surahId, i + 1, Main.surahNames[i], createUrlFromReciter(reciter, i + 1))
            surahList.add(surah)
            surahId++
        }
        return surahList
    }

    private fun createReciterShqip(): Reciter {
        return Reciter("114", PreferenceHelper.RECITER_SHQIP_ID, "SH", "Shqip", "Shqip", "", createSurahsShqip())
    }

    private fun createSurahsShqip(): ArrayList<Surah> {
        val surahList = ArrayList<Surah>()
        for (i in 0..113) {
            // Shqip URLs are taken from Main.surahList by index, not built from a server.
            val surah = Surah(surahId, i + 1, Main.surahNames[i], Main.surahList[i])
            surahList.add(surah)
            surahId++
        }
        return surahList
    }

    /**
     * For example, position 7 gives "007", 42 gives "042" and 114 stays "114".
     */
    private fun createUrlFromReciter(reciter: Reciter?, position: Int): String {
        // File names are the surah number padded to three digits
        val number = if (position < 10) {
            "00$position"
        } else if (10 <= position && 99 >= position) {
            "0$position"
        } else {
            position.toString()
        }
        // A null reciter falls back to the default server; otherwise the reciter's own server
        // prefixes the file.
        return if (reciter == null) {
            "https://server8.mp3quran.net/afs/$number.mp3"
        } else {
            "${reciter.server}/$number.mp3"
        }
    }
}
