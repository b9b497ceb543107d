/*
 * Static helpers over the default SharedPreferences that store two setup flags, the chosen reciter
 * id, and the last-played surah and muhamedi records. Flags and ids are stored as primitives. The
 * last-played records are written as JSON by one shared Gson and read back by the same Gson, so
 * the field names of LastSurah and LastMuhamedi define the stored format. Every write uses
 * apply(), which saves in the background, and each call needs a Context to reach the preferences.
 */
package privivia.com.kuranishqip.data.preference

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.ui.main.muhamedias.LastMuhamedi
import privivia.com.kuranishqip.ui.main.quran.LastSurah

class PreferenceHelper {
    companion object {
        private const val SHOULD_DOWNLOAD_RECITERS = "shouldDownloadReciters"
        private const val STORED_RECITER_ID = "storedReciterId"
        private const val LAST_LISTENING_SURAH = "lastListeningSurah"
        private const val LAST_LISTENING_SURAH_ID = "lastListeningSurahId"
        private const val LAST_LISTENING_RECITER_ID = "lastListeningReciterId"
        const val DEFAULT_RECITER_ID = "123"
        /**
         * This is the value getReciterId returns when no reciter id has been stored.
         */
        const val RECITER_SHQIP_ID = "-1"

        private const val LAST_LISTENING_MUHAMEDI = "lastListeningMuhamedi"
        private const val SHOULD_POPULATE_SURE_TEXT_DB = "shouldPopulateSureTextDb"

        /**
         * Created on first use and shared by every JSON read and write below.
         */
        private val gson: Gson by lazy {
            Gson()
        }

        fun setShouldDownloadReciters(context: Context, shouldDownloadReciters: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOULD_DOWNLOAD_RECITERS, shouldDownloadReciters).apply()
        }

        /**
         * Defaults to true, so a fresh install asks for the reciters to be downloaded until false
         * is stored.
         */
        fun shouldDownloadReciters(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                SHOULD_DOWNLOAD_RECITERS, true)
        }

        fun storeReciterId(context: Context, reciterId: String) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(STORED_RECITER_ID, reciterId).apply()
        }

        /**
         * Because the default is non-null and this key only ever holds strings, the non-null
         * assertion cannot fail.
         */
        fun getReciterId(context: Context): String {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(STORED_RECITER_ID, RECITER_SHQIP_ID)!!
        }

        /**
         * surah.id is turned into a string to match the reciter id, and timeInSeconds is saved
         * under timeStamp.
         */
        fun setLastListeningSurah(context: Context, reciter: Reciter, surah: Surah, timeInSeconds: Long) {
            val lastSurah = LastSurah(
                reciterId = reciter.id,
                reciterName = reciter.name,
                surahId = surah.id.toString(),
                surahName = surah.name,
                timeStamp = timeInSeconds
            )
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LAST_LISTENING_SURAH, gson.toJson(lastSurah)).apply()
        }

        fun clearLastSurah(context: Context) {
            // Putting null removes the key, so the getter falls back to its null default
            // afterwards.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LAST_LISTENING_SURAH, null).apply()
        }

        fun getLastListeningSurah(context: Context): LastSurah? {
            // Gson returns null for a null input, so a missing or cleared record gives a null
            // LastSurah rather than an exception.
            return gson.fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(LAST_LISTENING_SURAH, null), LastSurah::class.java)
        }

        fun setLastListeningMuhamedi(context: Context, id: Int, name: String, timeInSeconds: Long) {
            val lastMuhamedi = LastMuhamedi(
                id = id,
                name = name,
                timeStamp = timeInSeconds
            )
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
                LAST_LISTENING_MUHAMEDI, gson.toJson(lastMuhamedi)).apply()
        }

        fun clearLastMuhamedi(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LAST_LISTENING_MUHAMEDI, null).apply()
        }

        fun getLastListeningMuhamedi(context: Context): LastMuhamedi? {
            // Works like getLastListeningSurah: a cleared or never-written record yields null.
            return gson.fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(LAST_LISTENING_MUHAMEDI, null), LastMuhamedi::class.java)
        }

        fun setShouldPopulateSureTextDB(context: Context, shouldPopulateSureTextDB: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SHOULD_POPULATE_SURE_TEXT_DB, shouldPopulateSureTextDB).apply()
        }

        /**
         * Also defaults to true, so population is requested until the flag is stored as false.
         */
        fun shouldPopulateSureTextDB(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                SHOULD_POPULATE_SURE_TEXT_DB, true)
        }
    }
}
