/*
 * Robolectric tests for the app's data side. They cover the relay of download-complete broadcasts
 * and the OkHttp interceptor that sets a User-Agent and refuses calls offline. They also check
 * that Retrofit error responses become ApiException, and that Quran text and reciters are stored
 * and read through the Kodein-provided Repo. The remaining tests cover rebuilding an old reciters
 * database, the last-listened preferences, and time and seek-bar conversions. Each test starts
 * from TestSupport.freshProcess().
 */
package privivia.com.kuranishqip

import android.content.Intent
import android.content.IntentFilter
import android.app.DownloadManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.data.db.PriviviaDatabase
import privivia.com.kuranishqip.data.db.entity.SureText
import privivia.com.kuranishqip.data.db.entity.Verse
import privivia.com.kuranishqip.data.exceptions.ApiException
import privivia.com.kuranishqip.data.exceptions.NoInternetException
import privivia.com.kuranishqip.data.http.BaseRequest
import privivia.com.kuranishqip.data.http.UserAgentInterceptor
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.data.repository.Repo
import privivia.com.kuranishqip.old.Utilities
import privivia.com.kuranishqip.ui.main.muhamedias.LastMuhamedi
import privivia.com.kuranishqip.ui.main.quran.LastSurah
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiAndDataTest {
    @Before fun setUp() = TestSupport.freshProcess()

    /**
     * One ACTION_DOWNLOAD_COMPLETE sent to the system must come back as two local broadcasts,
     * actionSurah first and then actionHistoria. Each carries the original action in the
     * "keyAction" extra. Recording "action:extra" checks the order and the payload together.
     */
    @Test fun downloadCompleteIsRelayedToBothLists() {   // through the manifest's receiver
        val got = mutableListOf<String>()
        for (action in listOf("actionSurah", "actionHistoria"))
            LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
                override fun onReceive(c: android.content.Context?, i: Intent) { got += i.action + ":" + i.getStringExtra("keyAction") }
            }, IntentFilter(action))
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()
        assertEquals(listOf("actionSurah", "actionHistoria").map { "$it:${DownloadManager.ACTION_DOWNLOAD_COMPLETE}" }, got)
    }

    @Test fun apiRequestsCarryTheUserAgentAndStopWhenOffline() {
        var agent: String? = null
        // UserAgentInterceptor comes first, so the second interceptor, which answers 200 with "{}"
        // in place of a server, sees the request after the header is set.
        val client = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(app)).addInterceptor { chain ->
            agent = chain.request().header("User-Agent")
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        val call = { client.newCall(Request.Builder().url("http://localhost/_english.json").build()).execute() }
        call()
        assertEquals("privivia.com.kuranishqip", agent)
        TestSupport.online(false); agent = null
        // Offline, the call must fail with NoInternetException carrying the no_internet_connection
        // text. The agent must also stay null, which shows the request never reached the fake
        // server.
        try { call(); fail() } catch (e: NoInternetException) { assertEquals(app.getString(R.string.no_internet_connection), e.message) }
        assertNull(agent)
    }

    @Test fun apiErrorsBecomeApiExceptionWithTheCode() {   // error bodies
        // Runs BaseRequest.apiRequest on a 404 with the given body and returns the ApiException
        // message, or null if nothing was thrown.
        fun messageFor(body: String) = try {
            runBlocking { object : BaseRequest() {}.apiRequest { Response.error<Any>(404, body.toResponseBody()) } }; null
        } catch (e: ApiException) { e.message }
        // The JSON body's "msg" becomes the first line, before "Error Code: 404". A body that is
        // not JSON leaves that line empty, giving "\nError Code: 404".
        assertEquals("Not Found\nError Code: 404", messageFor("{\"msg\":\"Not Found\"}"))
        assertEquals("\nError Code: 404", messageFor("<html>"))
    }

    @Test fun quranTextIsStoredWithItsVerses() {
        val repo = app.kodein.direct.instance<Repo>()
        // Both chapters are passed with id 0. The assertions below expect the stored order to be
        // kept and id 1 to resolve to the second chapter.
        repo.storeSureTextListWithVersesInDatabase(listOf(
            SureText(0, "El-Fatiha", listOf(Verse(1, "Bismil"), Verse(2, "Elhamdu"))),
            SureText(0, "El-Bekare", listOf(Verse(1, "Elif Lam Mim")))))
        // The test does not assume storing has finished when the call returns; it polls until both
        // chapters can be read.
        TestSupport.waitFor("the text") { runBlocking { repo.getSureTextList() }.size == 2 }
        val list = runBlocking { repo.getSureTextList() }
        assertEquals(listOf("El-Fatiha" to listOf("Bismil", "Elhamdu"), "El-Bekare" to listOf("Elif Lam Mim")),
            list.map { it.chapterName to it.verses!!.map { v -> v.verse } })
        assertEquals(listOf("Elif Lam Mim"), runBlocking { repo.getVersesFromSurahId(1) }.verses!!.map { it.verse })
    }

    @Test fun anOlderDatabaseIsRebuiltAndTheRecitersFetchedAgain() {   // PriviviaDatabase: update from version 1
        PreferenceHelper.setShouldDownloadReciters(app, false)
        // Builds a bare version-1 reciters.db with a one-column table and the download flag
        // cleared, so opening PriviviaDatabase has to upgrade it.
        app.openOrCreateDatabase("reciters.db", 0, null).apply { execSQL("CREATE TABLE reciters (id TEXT)"); version = 1; close() }
        assertEquals(0, TestSupport.io { PriviviaDatabase(app).reciterDao().fetchAllReciters() }.size)
        // The upgrade leaves no reciters and turns the flag back on, so the reciters are fetched
        // again.
        assertTrue(PreferenceHelper.shouldDownloadReciters(app))
    }

    @Test fun reciterLookupMatchesTheApiIdNotTheRowKey() {   // ReciterDao relations
        val basit = TestSupport.reciter("1", "Abdulbasit Abdulsamad", "http://recitations.example/basit", 114)
        // The two seeded reciters have API ids "123" and "1". Lookup matches that string id, so
        // "0" finds nothing.
        TestSupport.seed(TestSupport.reciter("123", "Mishary Alafasi", "https://server8.mp3quran.net/afs"), basit)
        val repo = app.kodein.direct.instance<Repo>()
        val found = runBlocking { repo.getReciterById("1") }!!
        assertEquals("Abdulbasit Abdulsamad", found.name)
        // A surah URL is the server plus a three-digit, zero-padded number, so surah 1 becomes
        // /001.mp3.
        assertEquals("http://recitations.example/basit/001.mp3", found.surahs!![0].url)
        assertNull(runBlocking { repo.getReciterById("0") })
        assertEquals(listOf(114, 114), runBlocking { repo.getAllReciters() }.map { it.surahs!!.size })
    }

    @Test fun lastListenedRoundTripsAndClears() {   // PreferenceHelper
        val shqip = TestSupport.shqip
        PreferenceHelper.setLastListeningSurah(app, shqip, shqip.surahs!![9], 61000)
        // The tenth Shqip surah reads back with reciter id "-1", surah number "10" (index 9 plus
        // one), its name and 61000 ms.
        assertEquals(LastSurah("-1", "Shqip", "10", shqip.surahs!![9].name, 61000), PreferenceHelper.getLastListeningSurah(app))
        PreferenceHelper.clearLastSurah(app)
        assertNull(PreferenceHelper.getLastListeningSurah(app))
        PreferenceHelper.setLastListeningMuhamedi(app, 2, "Pjesa 3", 0)
        assertEquals(LastMuhamedi(2, "Pjesa 3", 0), PreferenceHelper.getLastListeningMuhamedi(app))
        PreferenceHelper.clearLastMuhamedi(app)
        assertNull(PreferenceHelper.getLastListeningMuhamedi(app))
    }

    @Test fun timesAreFormattedAndZeroShowsNothing() {
        assertEquals("", LastSurah("1", "a", "1", "b", 0).timeFormatted)
        // A zero time gives an empty string. Otherwise minutes and seconds take two digits each,
        // so 61999 ms (61.999 s) shows "01:01".
        assertEquals("01:01", LastSurah("1", "a", "1", "b", 61999).timeFormatted)
        assertEquals("", LastMuhamedi(1, "a", 0).formattedTime)
        // The player timer pads only the seconds. 3725000 ms is 1 h 2 min 5 s, shown as "1:2:05",
        // and 125000 ms has no hour part, shown as "2:05".
        assertEquals("1:2:05", Utilities().milliSecondsToTimer(3725000))
        assertEquals("2:05", Utilities().milliSecondsToTimer(125000))
    }

    @Test fun seekBarPercentAndPositionConvert() {
        assertEquals(50, Utilities.getProgressPercentage(92000, 184000))
        // The expected values fit whole-second arithmetic: 92999 ms and 185400 ms become 92 s and
        // 185 s. Then 92/185 is 49.7%, truncated to 49, where the raw milliseconds would give 50.
        assertEquals(49, Utilities.getProgressPercentage(92999, 185400))
        assertEquals(0, Utilities.getProgressPercentage(0, 185400))
        // The reverse also uses whole seconds of the total: 50% of 185 s is 92.5 s, which becomes
        // 92000 ms, and 100% gives 185000 rather than 185400.
        assertEquals(92000, Utilities.progressToTimer(50, 185400))
        assertEquals(185000, Utilities.progressToTimer(100, 185400))
    }
}
