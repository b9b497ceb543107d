/*
 * Robolectric tests of MainActivity's Quran tab, with three reciters seeded before each test: API
 * id "123", TestSupport.shqip (id "-1") and id "1". They cover tab switching and the reciter shown
 * and picked through RecitersDialog. They check that playback prefers a downloaded file over the
 * stream, and that the last-surah card resumes from its stored time. Downloads, refused downloads
 * and deletions go through DownloadManager and the reciter's folder.
 */
package privivia.com.kuranishqip

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.TestSupport.row
import privivia.com.kuranishqip.TestSupport.waitFor
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.MainActivity
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import privivia.com.kuranishqip.ui.main.SettingsFragment
import privivia.com.kuranishqip.ui.main.muhamedias.MuhamediFragment
import privivia.com.kuranishqip.ui.main.quran.QuranFragment
import privivia.com.kuranishqip.ui.main.quran.reciter.RecitersDialog
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.utils.FileUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuranTest {
    /**
     * Seeded third, so it appears as the third row of the reciters dialog.
     */
    private val basit = TestSupport.reciter("1", "Abdulbasit Abdulsamad", "http://recitations.example/basit", 228)

    @Before fun setUp() {
        TestSupport.freshProcess()
        TestSupport.seed(TestSupport.reciter("123", "Mishary Alafasi", "https://server8.mp3quran.net/afs"), TestSupport.shqip, basit)
    }

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test waits until all 114 rows are bound before touching them.
        waitFor("surah list") { (main.findViewById<RecyclerView>(R.id.rvSurahs).adapter?.itemCount ?: 0) == 114 }
        return main
    }

    private fun surahs(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvSurahs)

    /**
     * A surah file is stored in the reciter's folder under the surah name. The name parameter
     * builds that path for a renamed copy of TestSupport.shqip.
     */
    private fun surahFile(name: String = "Shqip") = File(FileUtils.getReciterPath(app, TestSupport.shqip.copy(name = name)) + "/" + Main.surahNames[0])

    @Test fun bottomBarSwitchesTabs() {
        val main = openMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertTrue(TestSupport.fragment(main) is QuranFragment)
        nav.selectedItemId = R.id.navigation_muhamedi; TestSupport.idle()
        assertTrue(TestSupport.fragment(main) is MuhamediFragment)
        nav.selectedItemId = R.id.navigation_settings; TestSupport.idle()
        assertTrue(TestSupport.fragment(main) is SettingsFragment)
        val mainViewModel = app.kodein.direct.instance<ViewModelProvider.Factory>().create(MainViewModel::class.java)
        // After the switches, neither last-listened LiveData of a view model from the Kodein
        // factory may still have observers.
        assertFalse(mainViewModel.lastSurahLD.hasObservers() || mainViewModel.lastMuhamediLD.hasObservers())   // the tabs left stop observing
    }

    @Test fun quranTabListsTheStoredReciter() {   // no reciter stored yet, so Shqip ("-1")
        val main = openMain()
        // With no reciter id stored, the tab shows Shqip, and with no file on disk the first row
        // offers download.
        assertEquals("Shqip", main.findViewById<TextView>(R.id.txtReciter).text)
        assertEquals(Main.surahNames[0], surahs(main).row(0).findViewById<TextView>(R.id.txtName).text)
        assertEquals(View.VISIBLE, surahs(main).row(0).findViewById<View>(R.id.ivDownload).visibility)
    }

    @Test fun pickingAReciterStoresItAndRebuildsTheList() {
        // A resume point is stored before the switch. Changing reciter must clear it and hide the
        // card.
        PreferenceHelper.setLastListeningSurah(app, TestSupport.shqip, TestSupport.shqip.surahs!![0], 5000)
        val main = openMain()
        main.findViewById<TextView>(R.id.txtReciter).performClick(); TestSupport.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("reciters dialog") as RecitersDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvReciters)
        assertEquals(3, list.adapter!!.itemCount)
        val basitRow = list.row(2); TestSupport.idle()
        // The row's first child is the reciter's name.
        assertEquals("Abdulbasit Abdulsamad", (basitRow as android.view.ViewGroup).getChildAt(0).let { it as TextView }.text)
        basitRow.performClick(); TestSupport.idle()
        // The pick is stored by API id, and the header changes at once.
        assertEquals("1", PreferenceHelper.getReciterId(app))
        assertEquals("Abdulbasit Abdulsamad", main.findViewById<TextView>(R.id.txtReciter).text)
        surahs(main).row(0).performClick()
        // The rebuilt list takes its URLs from the picked reciter's server, with surah 1 as
        // /001.mp3.
        assertEquals("http://recitations.example/basit/001.mp3", Main.selectedSurah!!.url)
        assertNull(PreferenceHelper.getLastListeningSurah(app))
        assertEquals(View.GONE, main.findViewById<View>(R.id.last).visibility)
    }

    private fun player(intent: Intent): AudioPlayerActivity = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()

    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun tappingASurahPlaysItsFileOrStreamsItsUrl() {
        val main = openMain()
        surahs(main).row(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        // "Sure" marks a surah for AudioPlayerActivity; the history tab sends
        // "historiaMuhameditAS" instead.
        assertEquals("Sure", started.getStringExtra("Audio"))
        val streamed = player(started)
        assertEquals(Main.surahList[0], TestSupport.playing(streamed))
        val name = streamed.findViewById<TextView>(R.id.txtSurahName)
        assertEquals(Main.surahNames[0], name.text)
        // Even on this small screen, the name must sit above the player view.
        assertTrue(name.bottom <= streamed.findViewById<View>(R.id.exoPlayerView).top)   // picture and name above the player
        TestSupport.tap(streamed.findViewById(R.id.btnCancel))
        assertTrue(streamed.isFinishing)
        surahFile().apply { parentFile!!.mkdirs(); writeText("mp3") }
        // A second player built from the same intent, with the file now on disk, plays the file
        // path instead of the URL.
        assertEquals(surahFile().path, TestSupport.playing(player(started)))
    }

    @Test fun theLastSurahCardResumesWhereThePlayerStopped() {
        val main = openMain()
        surahs(main).row(1).performClick()
        // 65000 ms is 1 min 5 s, shown as "01:05".
        TestSupport.stopPlayerAt(main, 65000L)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.last).visibility)
        assertEquals("Shqip", main.findViewById<TextView>(R.id.txtLastReciter).text)
        assertEquals(Main.surahNames[1], main.findViewById<TextView>(R.id.txtLast).text)
        assertEquals("01:05", main.findViewById<TextView>(R.id.txtTimestamp).text)
        // Clearing the selection shows that the card tap itself restores the surah, and it passes
        // 65000 ms as "timestamp".
        Main.selectedSurah = null
        main.findViewById<View>(R.id.last).performClick()
        assertEquals(65000L, shadowOf(main).nextStartedActivity.getLongExtra("timestamp", 0))
        assertEquals(Main.surahNames[1], Main.selectedSurah!!.name)
    }

    @Test fun theLastSurahCardDoesNothingBeforeAReciterIsLoaded() {
        TestSupport.io { app.deleteDatabase("reciters.db") }
        TestSupport.freshProcess()
        PreferenceHelper.setLastListeningSurah(app, TestSupport.shqip, TestSupport.shqip.surahs!![0], 5000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With reciters.db deleted, the failure toast marks that the stored reciter was not found.
        // A tap on the card must then start nothing.
        waitFor("reciter lookup") { ShadowToast.getTextOfLatestToast() == "Failed to insert reciters. Trying again" }
        main.findViewById<View>(R.id.last).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test fun downloadingASurahEnqueuesItAndReportsCompletion() {
        val main = openMain()
        surahs(main).row(0).findViewById<View>(R.id.ivDownload).performClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The fragment's "enque" field holds the DownloadManager id of the queued request.
        val request = dm.getRequest(TestSupport.field(TestSupport.fragment(main), "enque"))
        assertEquals(Main.surahList[0], shadowOf(request).uri.toString())
        // The download goes to the Shqip folder, under the surah's name.
        assertTrue(shadowOf(request).destination.path!!.endsWith("/Shqip/" + Main.surahNames[0]))
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()
        assertEquals("Surja u shkarkua me sukses", ShadowToast.getTextOfLatestToast())
    }

    @Test fun aDownloadThatCannotStartSaysWhy() {   // already on disk, or offline
        val main = openMain()
        val icon = surahs(main).row(0).findViewById<View>(R.id.ivDownload)
        surahFile().apply { parentFile!!.mkdirs(); writeText("mp3") }
        // A file already on disk refuses the tap with a toast, before any dialog. Offline, the
        // refusal comes only after the dialog is confirmed, and nothing is enqueued.
        icon.performClick()
        assertEquals("Surja eshte shkarkuar tashme", ShadowToast.getTextOfLatestToast())
        surahFile().delete()
        TestSupport.online(false)
        icon.performClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(0, shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).requestCount)
    }

    @Test fun longPressDeletesADownloadedSurah() {
        surahFile().apply { parentFile!!.mkdirs(); writeText("mp3") }
        val main = openMain()
        // A file on disk hides the download icon. Deleting it through the confirmed long press
        // shows the icon again.
        assertEquals(View.GONE, surahs(main).row(0).findViewById<View>(R.id.ivDownload).visibility)
        surahs(main).row(0).performLongClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(surahFile().exists())
        assertEquals(View.VISIBLE, surahs(main).row(0).findViewById<View>(R.id.ivDownload).visibility)
    }
}
