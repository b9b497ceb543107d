/*
 * Shows the settings screen through data binding, fills the version label and opens
 * WebViewActivity when the privacy policy item is tapped. The Up arrow finishes this activity,
 * which returns to whichever screen started it.
 */
package privivia.com.kuranishqip.ui.settings

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned before any view access below, because reading an
        // unassigned lateinit field throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        // Enable the back button in the ActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The label text is fixed here and is not read from the package info.
        binding.txtVersion.text = "2.2"

        binding.privacyPolicy.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, WebViewActivity::class.java))
        }
    }

    // Handle the back button click
    override fun onSupportNavigateUp(): Boolean {
        finish() // This will close the current activity
        return true
    }
}
