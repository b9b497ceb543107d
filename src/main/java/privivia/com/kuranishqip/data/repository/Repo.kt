/*
 * Repo joins a remote API with two local DAOs: reciters come from the network through
 * BaseRequest's apiRequest and are stored or read locally, as are surah texts. Read methods
 * suspend on Dispatchers.IO and return the DAO result directly. Store methods are not suspend;
 * they pass the insert to Coroutines.io and return nothing, so callers get no completion signal.
 */
package privivia.com.kuranishqip.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import privivia.com.kuranishqip.data.db.dao.ReciterDao
import privivia.com.kuranishqip.data.db.dao.SureTextDao
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.SureText
import privivia.com.kuranishqip.data.http.API
import privivia.com.kuranishqip.data.http.BaseRequest
import privivia.com.kuranishqip.data.http.responses.RecitersResponse
import privivia.com.kuranishqip.utils.Coroutines

class Repo (
    private val api: API,
    private val reciterDao: ReciterDao,
    private val sureTextDao: SureTextDao

) : BaseRequest() {

    suspend fun getReciters(): RecitersResponse = apiRequest { api.getReciters() }

    fun storeRecitersWithSurahsInDatabase(reciters: List<Reciter>) {
        Coroutines.io {
            reciterDao.insertAll(reciters)
        }
    }

    suspend fun getAllReciters(): List<Reciter> = withContext(Dispatchers.IO) {
        reciterDao.fetchAllReciters()
    }

    /**
     * The nullable return lets callers handle an id with no stored reciter.
     */
    suspend fun getReciterById(id: String): Reciter? = withContext(Dispatchers.IO) {
        reciterDao.fetchReciterById(id)
    }

    fun storeSureTextListWithVersesInDatabase(sureTextList: List<SureText>) {
        Coroutines.io {
            sureTextDao.insertAll(sureTextList)
        }
    }

    suspend fun getSureTextList(): List<SureText> = withContext(Dispatchers.IO) {
        sureTextDao.fetchSureTextList()
    }

    /**
     * Unlike getReciterById, this declares a non-null SureText for any id.
     */
    suspend fun getVersesFromSurahId(id: Int): SureText = withContext(Dispatchers.IO) {
        sureTextDao.fetchSureTextById(id)
    }

}
