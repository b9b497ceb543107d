/*
 * Shows a full-screen splash and then either downloads reciters through the view model or opens
 * the main screen directly, depending on a stored preference flag. The activity registers itself
 * as the view model's listener, so onStarted, onSuccess and onFailure drive the loading indicator,
 * the flag and the retry views. A successful download clears the flag, so later launches skip the
 * fetch. Opening MainActivity is posted with a delay, and the splash then finishes itself.
 */
package privivia.com.kuranishqip.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.databinding.ActivitySplashBinding
import privivia.com.kuranishqip.ui.listeners.RecitersListener
import privivia.com.kuranishqip.ui.viewmodel.RecitersViewModel
import privivia.com.kuranishqip.utils.hide
import privivia.com.kuranishqip.utils.show
import privivia.com.kuranishqip.utils.toast
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SplashActivity : AppCompatActivity(), KodeinAware, RecitersListener {

    companion object {
        /**
         * Delay in milliseconds before MainActivity is started.
         */
        private const val SPLASH_WAITING_TIME = 500
    }

    private lateinit var binding: ActivitySplashBinding

    override val kodein by kodein()

    private val viewModel: RecitersViewModel by lazy {
        // The factory is resolved from Kodein, and the lazy lookup waits until kodein is
        // available.
        ViewModelProvider(this, direct.instance()).get(RecitersViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView on the next lines, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Registered before any getReciters call so the callbacks from the first fetch reach this
        // activity.
        viewModel.setRecitersListener(this)

        if (PreferenceHelper.shouldDownloadReciters(this)) viewModel.getReciters()
        else goToMainScreen()

        // Retry hides the error views and repeats the fetch, and onStarted then shows the loader
        // again.
        binding.btnTryAgain.setOnClickListener {
            hideTryAgainButton()
            viewModel.getReciters()
        }
    }

    private fun goToMainScreen() {
        this.runOnUiThread {
            Handler(Looper.getMainLooper()).postDelayed({
                // finish removes the splash from the back stack, so pressing back from
                // MainActivity does not return here.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, SPLASH_WAITING_TIME.toLong())
        }
    }

    private fun showTryAgainButton() {
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.txtErrorInternet.visibility = View.VISIBLE
    }

    private fun hideTryAgainButton() {
        binding.btnTryAgain.visibility = View.GONE
        binding.txtErrorInternet.visibility = View.GONE
    }

    override fun onStarted() {
        binding.loading.show()
    }

    override fun onSuccess(response: ArrayList<Reciter>) {
        binding.loading.hide()
        // reciters downloaded - don't download them again next time
        PreferenceHelper.setShouldDownloadReciters(this, false)
        // Blocks the calling thread for 1000 ms, so after a download the wait is about 1000 + 500
        // = 1500 ms.
        Thread.sleep(1000)
        goToMainScreen()
    }

    /**
     * The flag is left unchanged here, so a failed download is attempted again on the next launch.
     */
    override fun onFailure(message: String) {
        binding.loading.hide()
        toast(message)
        showTryAgainButton()
    }

    override fun fetchedAllReciters(allReciters: List<Reciter>) {

    }

    override fun fetchedReciterById(reciter: Reciter?) {

    }
}
