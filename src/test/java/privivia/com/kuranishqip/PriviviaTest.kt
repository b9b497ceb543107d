/*
 * Robolectric tests of the older PriviviaActivity. They cover its ListView of Surja rows and the
 * drawer and options menu that choose which URL array fills the list. They also cover the
 * MediaPlayer kept in its "mp" field, the exit dialog, the reciters dialog loaded from the stub
 * server, and per-row download and delete. Private fields are read by name through
 * TestSupport.field, so renaming "mp" or "currentSongIndex" breaks these tests.
 */
package privivia.com.kuranishqip

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.graphics.Color
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import privivia.com.kuranishqip.TestSupport.app
import privivia.com.kuranishqip.TestSupport.waitFor
import privivia.com.kuranishqip.old.Manager
import privivia.com.kuranishqip.old.PriviviaActivity
import privivia.com.kuranishqip.old.Utils
import privivia.com.kuranishqip.old.domain.Surja
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.settings.WebViewActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PriviviaTest {
    @Before fun setUp() = TestSupport.freshProcess()

    private fun open(): PriviviaActivity = Robolectric.buildActivity(PriviviaActivity::class.java).setup().get()
    private fun list(a: PriviviaActivity) = a.findViewById<ListView>(R.id.lvList)
    private fun title(a: PriviviaActivity) = a.findViewById<Toolbar>(R.id.toolbar).title.toString()
    /**
     * Runs a drawer item through the NavigationView's menu, as a tap would.
     */
    private fun drawer(a: PriviviaActivity, id: Int) = a.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
    private fun urls(id: Int) = app.resources.getStringArray(id)

    @Test fun drawerSwitchesListsAndTheChoiceIsRemembered() {
        val activity = open()
        assertEquals("Shqip", title(activity))
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)   // light text on the green bar
        // The toolbar must have exactly one TextView child, its title. That title and the reciters
        // entry must both be white.
        assertEquals(listOf(Color.WHITE, Color.WHITE), listOf((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single(),
            activity.findViewById<TextView>(R.id.reciters)).map { it.currentTextColor })
        // With nothing chosen yet, all 114 rows carry the url_suret_shqip URLs in order.
        assertEquals(urls(R.array.url_suret_shqip).toList(), (0 until 114).map { (list(activity).adapter.getItem(it) as Surja).url })
        drawer(activity, R.id.menu_minshawi)
        assertEquals("Minshavi", title(activity))
        assertEquals(urls(R.array.url_suret_arabisht)[0], (list(activity).adapter.getItem(0) as Surja).url)
        drawer(activity, R.id.menu_muhamedi)
        assertEquals(urls(R.array.title_muhamedi).size, list(activity).adapter.count)
        // A new activity comes back to Minshavi, so the history list picked last is not kept as
        // the remembered choice.
        assertEquals("Minshavi", title(open()))
        shadowOf(activity).clickMenuItem(R.id.menu_mishari)   // the options menu picks too
        assertEquals(urls(R.array.url_minshari)[0], (list(activity).adapter.getItem(0) as Surja).url)
        shadowOf(activity).clickMenuItem(R.id.menu_muhamedi)
        // Picking the history list sets SELECTED_RECITER to the history title, not to a reciter
        // name.
        assertEquals("Historia e Muhamedit a.s", activity.SELECTED_RECITER)
    }

    /**
     * A small phone screen, so the player controls must fit inside it.
     */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test fun playerPlaysSeeksAdvancesAndPausesOnACall() {
        // Robolectric's shadow player needs media info for every source it prepares. The three
        // surahs played here get 60 s each, with no preparation delay.
        for (i in listOf(0, 1, 113)) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Main.surahList[i]), ShadowMediaPlayer.MediaInfo(60000, 0))
        // Granted before the activity opens, because a ringing call later must pause playback.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = open()
        val mp = TestSupport.field<MediaPlayer>(activity, "mp")
        assertTrue(TestSupport.allWithinScreen(activity.findViewById<View>(R.id.next).parent as ViewGroup))
        list(activity).performItemClick(null, 0, 0); TestSupport.idle()
        assertTrue(mp.isPlaying)
        assertEquals(Main.surahNames[0], activity.findViewById<TextView>(R.id.name).text)
        val at = mp.currentPosition
        // The first tap on fast-forward must move at least 10 s past the position read just
        // before.
        activity.findViewById<View>(R.id.fast_forward).performClick(); TestSupport.idle()   // the first tap acts
        assertTrue(mp.currentPosition >= at + 10000)
        activity.findViewById<View>(R.id.play).performClick()
        assertFalse(mp.isPlaying)
        activity.findViewById<View>(R.id.play).performClick()
        assertTrue(mp.isPlaying)
        // Previous from the first surah wraps to index 113.
        activity.findViewById<View>(R.id.previous).performClick(); TestSupport.idle()   // wraps to the last
        assertEquals(Main.surahNames[113], activity.findViewById<TextView>(R.id.name).text)
        // Next from 113 wraps to index 0. Seeking to 59 s of the 60 s source and letting 2 s pass
        // finishes it, and completion plays index 1.
        activity.findViewById<View>(R.id.next).performClick(); TestSupport.idle()
        mp.seekTo(59000); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))   // completes, plays the next
        assertEquals(Main.surahNames[1], activity.findViewById<TextView>(R.id.name).text)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(mp.isPlaying)
        // Row 100 is selected, then the history list replaces the surahs. Previous must land on
        // that list's last index rather than on 99.
        list(activity).performItemClick(null, 100, 100); drawer(activity, R.id.menu_muhamedi)   // a shorter list: previous plays its last
        activity.findViewById<View>(R.id.previous).performClick()
        assertEquals(urls(R.array.title_muhamedi).size - 1, TestSupport.field<Int>(activity, "currentSongIndex"))
    }

    @Test fun backAsksBeforeClosing() {   // exit confirmation; the player is released on exit or destroy
        val activity = open()
        val mp = TestSupport.field<MediaPlayer>(activity, "mp")
        // A full back press is a down event then an up event. It only opens the confirmation, so
        // the activity keeps running until the positive button.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertFalse(activity.isFinishing)
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        val other = Robolectric.buildActivity(PriviviaActivity::class.java).setup()
        val otherMp = TestSupport.field<MediaPlayer>(other.get(), "mp")
        other.destroy()
        // Both release paths leave the player in END: the first activity's through the exit
        // dialog, the second's through destroy.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), listOf(shadowOf(mp).state, shadowOf(otherMp).state))
    }

    @Test fun recitersFromTheApiGiveTheirOwnList() {   // reciters over Volley
        val activity = open()
        // The options item opens the dialog fragment tagged "reciters dialog". Its list fills from
        // the stub server, so the test polls for five entries.
        shadowOf(activity).clickMenuItem(R.id.reciters); TestSupport.idle()
        val dialog = activity.fragmentManager.findFragmentByTag("reciters dialog")
        val reciters = dialog.view!!.findViewById<ListView>(R.id.lvRecituesit)
        waitFor("the reciters") { reciters.adapter?.count == 5 }
        // Handing the Manager its own list back must not drop entries, so five names remain.
        Manager.getInstance().setReciters(Manager.getInstance().reciters)   // the same list handed back keeps its reciters
        assertEquals(5, Manager.getInstance().names.size)
        // Position 1 is the reciter with API id 1. Its 114 rows take URLs from its server plus the
        // zero-padded surah number.
        reciters.performItemClick(null, 1, 1); TestSupport.idle()
        assertEquals("Abdulbasit Abdulsamad", title(activity))
        assertEquals("http://recitations.example/basit/001.mp3", (list(activity).adapter.getItem(0) as Surja).url)
        assertEquals(114, list(activity).adapter.count)
    }

    @Test fun rowsDownloadDeleteAndTheMenuHelps() {   // download, download all, delete, info, privacy
        val activity = open()
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // A completion broadcast with no download started must pass without error.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); TestSupport.idle()   // none started here
        // getView with the previous row as convertView shows how a reused row renders after each
        // change.
        fun bind(row: View?) = list(activity).adapter.getView(0, row, list(activity))   // the row's view, reused
        val row = bind(null)
        row.findViewById<View>(R.id.rlDownIcon).performClick()
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, dm.requestCount)
        // Once enqueued, the row hides its download icon.
        assertEquals(View.GONE, bind(row).findViewById<View>(R.id.ivDownIcon).visibility)
        val file = File(Utils.getFilePath(activity, "Shqip", Main.surahNames[0])).apply { parentFile!!.mkdirs(); writeText("mp3") }
        bind(row)
        drawer(activity, R.id.menu_shkarko_te_gjitha)
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Download all adds 113 requests; the first surah, already enqueued and now on disk, is
        // not queued again.
        assertEquals(1 + 113, dm.requestCount)
        // The long-press listener is called directly for row 0. After the confirmation the file is
        // gone and the row offers download again.
        list(activity).onItemLongClickListener.onItemLongClick(list(activity), null, 0, 0)
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(file.exists())
        assertEquals(View.VISIBLE, bind(row).findViewById<View>(R.id.ivDownIcon).visibility)   // it can be fetched again
        drawer(activity, R.id.menu_info)
        // The info item shows the info string in an AlertDialog, and the privacy item starts
        // WebViewActivity.
        assertEquals(app.getString(R.string.info), shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
        drawer(activity, R.id.menu_privacy)
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
