/*
 * Robolectric tests of MainActivity's history tab. Each test opens the tab through the bottom
 * navigation and drives its RecyclerView rows. They check that rows pair title_muhamedi and
 * url_muhamedi by index, and that playback prefers a downloaded file over the stream. They also
 * check that the last-entry card resumes playback, and that downloads and deletions go through
 * DownloadManager and the history folder.
 */
package privivia.com.kuranishqip

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.TestSupport.row
import privivia.com.kuranishqip.ui.MainActivity
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import privivia.com.kuranishqip.utils.FileUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MuhamediTest {
    /**
     * Read lazily, on first use inside a test. Index i of the titles matches index i of the URLs.
     */
    private val titles by lazy { app.resources.getStringArray(R.array.title_muhamedi) }
    private val urls by lazy { app.resources.getStringArray(R.array.url_muhamedi) }

    @Before fun setUp() = TestSupport.freshProcess()

    private fun openTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item through the view switches tabs. idle() lets the fragment
        // change run before the list is read.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_muhamedi
        TestSupport.idle()
        return main
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rvHistoriaMuhameditAS)

    /**
     * A downloaded entry is stored in the history folder, with its title as the file name.
     */
    private fun file(i: Int) = File(FileUtils.getHistoryPath(app) + "/" + titles[i])

    @Test fun historyTabListsEveryTitleUrlPair() {
        val main = openTab()
        assertEquals(titles.size, list(main).adapter!!.itemCount)
        assertEquals(titles[2], list(main).row(2).findViewById<TextView>(R.id.txtName).text)
    }

    @Test fun tappingAnEntryPlaysItsFileOrStreamsItsUrl() {
        val main = openTab()
        list(main).row(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("historiaMuhameditAS", intent.getStringExtra("Audio"))
        // Each call builds a new player from the same intent. The second call therefore sees the
        // file written in between and plays its path instead of the URL.
        fun playing() = TestSupport.playing(Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get())
        assertEquals(urls[1], playing())
        file(1).apply { parentFile!!.mkdirs(); writeText("mp3") }
        assertEquals(file(1).path, playing())
    }

    @Test fun theLastEntryCardResumesWhereThePlayerStopped() {
        val main = openTab()
        list(main).row(3).performClick()
        // 125000 ms shows as "02:05" on the card. The same value comes back as the "timestamp"
        // extra when the card is tapped.
        TestSupport.stopPlayerAt(main, 125000L)
        assertEquals(titles[3], main.findViewById<TextView>(R.id.txtLast).text)
        assertEquals("02:05", main.findViewById<TextView>(R.id.txtTimestamp).text)
        main.findViewById<View>(R.id.last).performClick()
        val resumed = shadowOf(main).nextStartedActivity
        assertEquals(125000L, resumed.getLongExtra("timestamp", 0))
        assertEquals(titles[3], Robolectric.buildActivity(AudioPlayerActivity::class.java, resumed).setup().get()
            .findViewById<TextView>(R.id.txtSurahName).text)
    }

    @Test fun downloadingAnEntryEnqueuesItAndReportsCompletion() {
        val main = openTab()
        list(main).row(0).findViewById<View>(R.id.ivDownload).performClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The fragment keeps the DownloadManager id in its "enque" field, which is how the queued
        // request is found.
        val request = shadowOf(dm.getRequest(TestSupport.field(TestSupport.fragment(main), "enque")))
        assertEquals(urls[0], request.uri.toString())
        assertTrue(request.destination.path!!.endsWith("/historiaMuhameditAS/" + titles[0]))
        // The success toast is expected only after the request is marked successful and the
        // completion broadcast has run.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()
        assertEquals("U shkarkua me sukses", ShadowToast.getTextOfLatestToast())
    }

    @Test fun longPressDeletesADownloadedEntry() {
        file(0).apply { parentFile!!.mkdirs(); writeText("mp3") }
        val main = openTab()
        // With the file on disk the row hides its download icon. Deleting the file through the
        // confirmed long press shows the icon again.
        assertEquals(View.GONE, list(main).row(0).findViewById<View>(R.id.ivDownload).visibility)
        list(main).row(0).performLongClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(file(0).exists())
        assertEquals(View.VISIBLE, list(main).row(0).findViewById<View>(R.id.ivDownload).visibility)
    }
}
