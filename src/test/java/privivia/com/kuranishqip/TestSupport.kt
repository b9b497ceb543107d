package privivia.com.kuranishqip

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.google.android.exoplayer2.ui.PlayerView
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import privivia.com.kuranishqip.data.db.PriviviaDatabase
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.ui.Main
import stubserver.RecitersServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Shared set-up: the stub reciters API, a fresh database and process state, network on or off. */
object TestSupport {
    val server: HttpServer by lazy { RecitersServer.start(0) }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun freshProcess() {
        System.setProperty("api.base.url", RecitersServer.baseUrl(server))
        // the database, the local broadcasts and Main are process-wide; each Robolectric test is a new process
        PriviviaDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            (get(null) as PriviviaDatabase?)?.close(); set(null, null)
        }
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        Main.selectedReciter = null; Main.selectedSurah = null; Main.selectedHistori = null; Main.allHistorite = null
        online(true)
    }

    fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        if (!on) shadowOf(cm).setActiveNetworkInfo(null)
    }

    /** Runs the main looper (and its clock) until the condition holds; other threads work meanwhile. */
    fun waitFor(what: String = "condition", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Room refuses the main thread; the test waits for the work on the IO dispatcher. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Stores reciters the way the app does (ReciterDao.insertAll). */
    fun seed(vararg reciters: Reciter) = io { PriviviaDatabase(app).reciterDao().insertAll(reciters.toList()) }

    /** A private field of the app's own class, read as it stands. */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** Lays the list out and gives the row view at a position. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        scrollToPosition(position); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether every control of the bar is laid out whole within the screen's width (tests of a 360 dp screen). */
    fun allWithinScreen(bar: ViewGroup): Boolean = (0 until bar.childCount).map { bar.getChildAt(it) }.all { view ->
        val xy = IntArray(2).also { view.getLocationOnScreen(it) }
        view.width > 0 && xy[0] >= 0 && xy[0] + view.width <= view.resources.displayMetrics.widthPixels
    }

    /** A finger's tap at the view's centre, given to the window as a touch: whatever lies on top takes it. */
    fun tap(view: View) {
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        idle()
    }

    /** Presses a button of the dialog shown last (the app's AppCompat or framework dialogs). */
    fun pressDialogButton(which: Int) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("no alert dialog: $dialog")
        }
        idle()
    }

    /** Opens the player the activity started, at a position, and closes it: it saves where it stopped. */
    fun stopPlayerAt(from: Activity, ms: Long) {
        val intent = shadowOf(from).nextStartedActivity.putExtra("timestamp", ms)
        Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().destroy()
        idle()
    }

    /** What the player plays: the file or the URL it was given. */
    fun playing(player: AudioPlayerActivity) =
        player.findViewById<PlayerView>(R.id.exoPlayerView).player!!.currentMediaItem!!.playbackProperties!!.uri.toString()

    fun fragment(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

    fun reciter(id: String, name: String, server: String, firstSurahId: Int = 0) = Reciter(
        "114", id, name.take(1), name, "Hafs", server,
        (0 until 114).map { Surah(firstSurahId + it, it + 1, Main.surahNames[it], "$server/%03d.mp3".format(it + 1)) }
    )

    val shqip get() = Reciter("114", "-1", "SH", "Shqip", "Shqip", "",
        (0 until 114).map { Surah(114 + it, it + 1, Main.surahNames[it], Main.surahList[it]) })
}
