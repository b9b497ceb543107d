/*
 * Holds the last-listened surah and the last Muhamedi entry as LiveData, each seeded once from
 * PreferenceHelper when the model is built. Every setter first writes to preferences and then
 * posts the value read back from them, so observers see exactly what was stored. Every clear posts
 * null instead. The Context is passed to each call and not kept.
 */
package privivia.com.kuranishqip.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.runBlocking

import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.ui.main.muhamedias.LastMuhamedi
import privivia.com.kuranishqip.ui.main.quran.LastSurah

class MainViewModel(context: Context) : ViewModel() {
    /**
     * The initial value is read only once, at construction; later changes arrive only through the
     * setters below.
     */
    private val lastSurah = MutableLiveData<LastSurah>(PreferenceHelper.getLastListeningSurah(context))
    val lastSurahLD: LiveData<LastSurah>
        get() = lastSurah

    private val lastMuhamedi = MutableLiveData<LastMuhamedi>(PreferenceHelper.getLastListeningMuhamedi(context))
    val lastMuhamediLD: LiveData<LastMuhamedi>
        get() = lastMuhamedi

    fun setLastSurah(
        c: Context,
        reciter: Reciter,
        surah: Surah,
        timeInMillis: Long,
    ) {
        // runBlocking holds the calling thread until both the preference write and the read-back
        // finish.
        runBlocking {
            PreferenceHelper.setLastListeningSurah(c, reciter, surah, timeInMillis)
            // postValue delivers on the main thread later, so reading lastSurah.value right after
            // this call may still return the old entry.
            lastSurah.postValue(PreferenceHelper.getLastListeningSurah(c))
        }
    }

    fun clearLastSurah(c: Context) {
        runBlocking {
            PreferenceHelper.clearLastSurah(c)
            // Observers receive null, meaning no surah is remembered.
            lastSurah.postValue(null)
        }
    }

    fun setLastMuhamedi(
        c: Context,
        id: Int,
        name: String,
        timeInMillis: Long,
    ) {
        runBlocking {
            PreferenceHelper.setLastListeningMuhamedi(c, id, name, timeInMillis)
            // Reading back rather than building from id and name keeps the LiveData identical to
            // the stored record.
            lastMuhamedi.postValue(PreferenceHelper.getLastListeningMuhamedi(c))
        }
    }

    fun clearLastMuhamedi(c: Context) {
        runBlocking {
            PreferenceHelper.clearLastMuhamedi(c)
            lastMuhamedi.postValue(null)
        }
    }
}
