/*
 * Follows the app's real start path under Robolectric, starting from a fresh process. It resolves
 * the launcher intent, builds SplashActivity from it and waits for the activity the splash starts.
 * It then builds MainActivity from that intent and waits for the surah list to fill. Along the way
 * it prints the API base URL and what each screen shows.
 */
package privivia.com.kuranishqip

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privivia.com.kuranishqip.ui.MainActivity
import privivia.com.kuranishqip.ui.SplashActivity

/**
 * The README's start command: App, then the manifest's launcher activity, against the stub
 * reciters server; prints what the first screens show.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test fun start() {
        TestSupport.freshProcess()
        println("Reciters API: " + System.getProperty("api.base.url"))
        val launcher = app().packageManager.getLaunchIntentForPackage(app().packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("Splash: loading " + (if (splash.findViewById<View>(R.id.loading).visibility == View.VISIBLE) "shown" else "hidden"))
        var next: Intent? = null
        // The test polls for the started intent rather than reading it once.
        TestSupport.waitFor("the main screen") { next = shadowOf(splash).nextStartedActivity; next != null }
        println("Splash opened " + next!!.component!!.shortClassName)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvSurahs)
        TestSupport.waitFor("the surah list") { list.adapter?.itemCount ?: 0 > 0 }
        // A RecyclerView has no child rows until it is measured and laid out, so a phone-sized
        // layout is forced before childCount is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        println("Quran tab, reciter: " + main.findViewById<TextView>(R.id.txtReciter).text)
        println("Surahs: " + list.adapter!!.itemCount)
        for (i in 0 until minOf(5, list.childCount))
            println("  " + list.getChildAt(i).findViewById<TextView>(R.id.txtName).text)
    }

    private fun app() = TestSupport.app
}
