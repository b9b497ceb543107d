/*
 * Robolectric tests of start-up: the dependency container's bindings, the splash screen's
 * first-run download of the reciter catalogue, and its offline error with retry. Each test begins
 * with freshProcess, which points the api.base.url property at the local stub server, clears the
 * database and broadcast singletons, and turns the network on; the offline test then turns it off.
 * The splash work finishes asynchronously, so the checks poll with waitFor, which steps the main
 * looper until a condition holds or 15 seconds pass.
 */
package privivia.com.kuranishqip

import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.lifecycle.ViewModelProvider
import com.startapp.sdk.adsbase.StartAppSDK
import privivia.com.kuranishqip.data.db.PriviviaDatabase
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.data.repository.Repo
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.MainActivity
import privivia.com.kuranishqip.ui.SplashActivity
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.ui.viewmodel.RecitersViewModel
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = TestSupport.freshProcess()

    @Test fun appContainerGivesTheAppsParts() {
        val factory = app.kodein.direct.instance<ViewModelProvider.Factory>()
        val repo = app.kodein.direct.instance<Repo>()
        // Constructing PriviviaDatabase(app) must give the very object the container holds, so
        // both paths reach one database.
        assertSame(PriviviaDatabase(app), app.kodein.direct.instance<PriviviaDatabase>())
        // The factory must build RecitersViewModel around the container's own Repo, read from the
        // view model's private repo field.
        assertSame(repo, TestSupport.field(factory.create(RecitersViewModel::class.java), "repo"))
        // Two requests for MainViewModel must return the same instance, not a new one per call.
        assertSame(factory.create(MainViewModel::class.java), factory.create(MainViewModel::class.java))
        // the user is never asked, so the ad SDK is told of no consent
        assertEquals(false, StartAppSDK::class.java.getDeclaredField("consent").apply { isAccessible = true }.get(null))
    }

    @Test fun firstRunStoresTheCatalogueAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so the intent is kept
        // in next once found; a second read would give null.
        waitFor("MainActivity") { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // A successful first run clears the flag that asks for the catalogue download.
        assertFalse(PreferenceHelper.shouldDownloadReciters(app))
        val dao = PriviviaDatabase(app).reciterDao()
        // The rows may not be stored yet when MainActivity starts, so the count is polled through
        // io until all five are in.
        waitFor("stored reciters") { TestSupport.io { dao.fetchAllReciters() }.size == 5 }
        val reciters = TestSupport.io { dao.fetchAllReciters() }
        // default and Shqip first, then API reciters with count 114; id 123 (the default) skipped
        assertEquals(listOf("Mishary Alafasi", "Shqip", "Abdulbasit Abdulsamad", "Mohammed Al-Minshawi", "Saad Al-Ghamdi"),
            reciters.map { it.name })
        val surahs = reciters.flatMap { it.surahs!! }
        // Surah ids must be unique across reciters: 5 reciters times 114 surahs gives 570 distinct
        // ids.
        assertEquals(5 * 114, surahs.map { it.surahId }.toSet().size)
        // Within each reciter, the surah numbers run from 1 to 114 in order.
        assertTrue(reciters.all { r -> r.surahs!!.map { it.id } == (1..114).toList() })
        // The default reciter's first surah streams from its server under the three-digit number
        // 001.
        assertEquals("https://server8.mp3quran.net/afs/001.mp3", reciters[0].surahs!![0].url)
        // The Shqip reciter's URLs are Main.surahList, in the same order.
        assertEquals(Main.surahList.toList(), reciters[1].surahs!!.map { it.url })
        // Positions 6, 44 and 113 are surahs 7, 45 and 114: each URL is the reciter's server plus
        // the surah number padded to three digits.
        assertEquals(listOf("007", "045", "114").map { "http://recitations.example/basit/$it.mp3" },
            listOf(6, 44, 113).map { reciters[2].surahs!![it].url })
    }

    @Test fun offlineStartShowsTheErrorAndTryAgainRetries() {
        // Turned off before the splash is built, so its very first attempt fails.
        TestSupport.online(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val retry = splash.findViewById<Button>(R.id.btnTryAgain)
        // The retry button becomes visible once the failure has been handled, so its visibility is
        // polled.
        waitFor("the failure") { retry.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.txtErrorInternet).visibility)
        // A failed first run leaves the download flag set.
        assertTrue(PreferenceHelper.shouldDownloadReciters(app))
        TestSupport.online(true)
        // Going back online before the tap lets the retried download succeed.
        retry.performClick()
        // The error text must be hidden at once on tapping, before any looper time has passed.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.txtErrorInternet).visibility)
        waitFor("MainActivity") { shadowOf(splash).nextStartedActivity != null }
    }
}
