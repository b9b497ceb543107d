/*
 * Sets up the single activity. It inflates the main layout through data binding, finds the nav
 * host fragment's navigation controller, and links the bottom navigation bar to it so that tapping
 * a tab switches destinations.
 */
package privivia.com.kuranishqip.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.databinding.MainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main)

        // Must run after setContentView, because the nav host view only exists once the layout is
        // inflated.
        val navController = this.findNavController(R.id.nav_host_fragment)

        val navView: BottomNavigationView = binding.navView

        navView.setupWithNavController(navController)

        // Reselecting the current tab does nothing
        binding.navView.setOnNavigationItemReselectedListener {
        }
    }
}
