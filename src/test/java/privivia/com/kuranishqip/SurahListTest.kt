/*
 * Robolectric tests of the surah list screen over a database seeded with two reciters: Shqip, and
 * a test reciter whose URLs point at a made-up server. One test drives the bottom player through
 * starting a row, pause, the 10-second seek buttons, replay, wrap-around of previous and next, and
 * moving on to the next surah when one ends. The other opens the reciter drawer to switch
 * reciters, downloads a surah through the shadow DownloadManager, checks that a file on disk wins
 * over the stream, and deletes it with a long press. Both wait in open until the list has 114
 * rows.
 */
package privivia.com.kuranishqip

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.TestSupport.row
import privivia.com.kuranishqip.TestSupport.waitFor
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.databinding.ActivitySurahListBinding
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.suret.SurahListActivity
import privivia.com.kuranishqip.utils.FileUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurahListTest {
    /**
     * Starting at 228 keeps its surah ids apart from Shqip's, which TestSupport numbers 114 to
     * 227; this one takes 228 to 341.
     */
    private val basit = TestSupport.reciter("1", "Abdulbasit Abdulsamad", "http://recitations.example/basit", 228)

    @Before fun setUp() {
        TestSupport.freshProcess()
        // Seeded after freshProcess, so the rows go into the newly opened database.
        TestSupport.seed(TestSupport.shqip, basit)
    }

    private fun open(): SurahListActivity {
        val activity = Robolectric.buildActivity(SurahListActivity::class.java).setup().get()
        // The list fills asynchronously, so the adapter is polled until it holds all 114 surahs.
        waitFor("surah list") { (activity.findViewById<RecyclerView>(R.id.rvSurahs).adapter?.itemCount ?: 0) == 114 }
        return activity
    }

    /**
     * Gives the resource id the shown drawable was made from, so the play and pause icons can be
     * compared.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * A 360 dp wide screen, the width allWithinScreen checks the control bar against.
     */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun surahListPlaysAndControlsTheSurah() {
        // ShadowMediaPlayer must be told of each source it plays: surahs 1, 2 and 114 get a
        // 300-second length and no preparation delay.
        for (i in listOf(0, 1, 113)) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Main.surahList[i]), ShadowMediaPlayer.MediaInfo(300000, 0))
        val activity = open()
        assertEquals("Shqip", activity.supportActionBar!!.title)
        activity.findViewById<RecyclerView>(R.id.rvSurahs).row(0).performClick(); TestSupport.idle()
        // The player is held in a Kotlin lazy delegate, so the field mp$delegate is read and its
        // value taken.
        val mp = TestSupport.field<Lazy<MediaPlayer>>(activity, "mp\$delegate").value
        assertTrue(mp.isPlaying)
        val binding = TestSupport.field<ActivitySurahListBinding>(activity, "binding")
        val playPause = binding.imgPlayPause
        // Every control in the bar must fit whole on the 360 dp screen.
        assertTrue(TestSupport.allWithinScreen(binding.imgNext.parent as ViewGroup))
        // The bottom bar's first child shows the playing surah's name.
        val name = binding.bottomLayout.getChildAt(0) as TextView
        assertEquals(Main.surahNames[0], name.text)
        assertEquals(R.drawable.ic_pause, icon(playPause))
        playPause.performClick(); TestSupport.idle()
        assertFalse(mp.isPlaying)
        assertEquals(R.drawable.ic_play, icon(playPause))
        fun tap(id: Int): Int { activity.findViewById<ImageView>(id).performClick(); shadowOf(Looper.getMainLooper()).idle(); return mp.currentPosition }
        val at = mp.currentPosition   // under 10 s, so a second rewind stops at the start
        // For example, at 2000 ms: forward gives 12000, back gives 2000, and a second back is
        // clamped to 0 instead of going negative.
        assertEquals(listOf(at + 10000, at, 0), listOf(tap(R.id.imgPas10), tap(R.id.imgPara10), tap(R.id.imgPara10)))
        val replay = binding.imgReplay
        assertEquals(app.getColor(R.color.colorAccent), replay.imageTintList!!.defaultColor)
        replay.performClick(); TestSupport.idle()
        // Tapping replay switches its tint from the accent colour to white.
        assertEquals(app.getColor(R.color.white), replay.imageTintList!!.defaultColor)
        tap(R.id.imgPrevious)   // wraps to the last, then next wraps to the first
        assertEquals(Main.surahNames[113], name.text)
        tap(R.id.imgNext)
        assertEquals(Main.surahNames[0], name.text)
        // Seeking to 299 s of 300 leaves one second, so two seconds of looper time reach the end.
        mp.seekTo(299000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // ends with replay off: the next plays
        // The next surah is index 1 because next had just wrapped back to index 0.
        assertEquals(listOf(Main.surahNames[1], true), listOf(name.text, mp.isPlaying))
    }

    @Test fun drawerPicksAReciterAndRowsDownloadAndDelete() {   // reciters, download, delete
        val activity = open()
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()   // none started here
        shadowOf(activity).clickMenuItem(R.id.action_reciters)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Robolectric draws no frames, so the drawer's slide is stepped here
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        // Selects the drawer's menu item with id 1; the stored reciter id and the title then
        // switch to the reciter whose id is "1".
        activity.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(1, 0)
        assertEquals("1", PreferenceHelper.getReciterId(app))
        assertEquals("Abdulbasit Abdulsamad", activity.supportActionBar!!.title)
        val list = activity.findViewById<RecyclerView>(R.id.rvSurahs)
        // The download icon asks for confirmation first, and the positive button confirms it.
        list.row(0).findViewById<android.view.View>(R.id.ivDownload).performClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The activity keeps the id of the download it enqueued in its enque field, which is used
        // to look up the shadow request.
        val request = shadowOf(dm.getRequest(TestSupport.field(activity, "enque")))
        assertEquals("http://recitations.example/basit/001.mp3", request.uri.toString())
        // Marking the request successful before the completion broadcast makes the app show its
        // success toast.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()
        assertEquals("Surja u shkarkua me sukses", ShadowToast.getTextOfLatestToast())
        // The shadow DownloadManager writes no file, so one is created by hand in the reciter's
        // folder under the surah's name.
        val file = File(FileUtils.getReciterPath(app, basit) + "/" + Main.surahNames[0]).apply { parentFile!!.mkdirs(); writeText("mp3") }
        // A surah with a file on disk resolves to that path, while one without resolves to its
        // stream URL.
        assertEquals(file.path, FileUtils.fetchDownloadedOrStream(app, basit, basit.surahs!![0]))
        assertEquals(basit.surahs!![1].url, FileUtils.fetchDownloadedOrStream(app, basit, basit.surahs!![1]))
        // A long press asks whether to delete the row's download, and confirming removes the file.
        list.row(0).performLongClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(file.exists())
    }
}
