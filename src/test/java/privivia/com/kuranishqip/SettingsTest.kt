/*
 * Robolectric tests of the settings screen, reached in two ways: as the settings tab of the main
 * activity's bottom navigation, and as its own activity. Both paths share one check: the version
 * reads 2.2, and tapping the privacy policy starts a web view that loads the about page. The
 * standalone screen must also show an up arrow that finishes it.
 */
package privivia.com.kuranishqip

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privivia.com.kuranishqip.ui.MainActivity
import privivia.com.kuranishqip.ui.settings.SettingsActivity
import privivia.com.kuranishqip.ui.settings.WebViewActivity

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The intent the click started is taken from the activity's shadow and used to build a real
     * WebViewActivity, whose shadow WebView then reports the last URL it was told to load.
     */
    private fun opensThePolicy(activity: android.app.Activity) {
        assertEquals("2.2", activity.findViewById<TextView>(R.id.txtVersion).text)
        activity.findViewById<View>(R.id.privacyPolicy).performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("https://app-info.example/about/", shadowOf(web.findViewById<WebView>(R.id.wv_privacy_policy)).lastLoadedUrl)
    }

    @Test fun settingsTabShowsVersionAndPolicy() {
        // Clears the database singleton, the local broadcasts and Main's selections, and turns the
        // network on, all before MainActivity is built.
        TestSupport.freshProcess()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // Runs the main looper for 500 ms so the tab switch takes effect before the settings views
        // are looked up.
        TestSupport.idle()
        opensThePolicy(main)
    }

    @Test fun settingsScreenShowsVersionPolicyAndUp() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The bitwise and isolates the home-as-up flag among the action bar's display options.
        assertTrue(settings.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        opensThePolicy(settings)
        // Pressing up is expected to finish the settings activity.
        settings.onSupportNavigateUp()
        assertTrue(settings.isFinishing)
    }
}
