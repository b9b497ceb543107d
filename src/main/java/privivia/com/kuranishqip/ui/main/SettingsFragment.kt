/*
 * Shows the settings screen from a view-binding layout and fills in the version label. Tapping the
 * privacy-policy entry opens WebViewActivity.
 */
package privivia.com.kuranishqip.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import privivia.com.kuranishqip.databinding.FragmentSettingsBinding
import privivia.com.kuranishqip.ui.settings.WebViewActivity

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

class SettingsFragment : Fragment(), KodeinAware {

    /**
     * The Kodein container comes from the nearest enclosing context, as KodeinAware requires; this
     * fragment retrieves nothing from it.
     */
    override val kodein by closestKodein()

    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned here, so onViewCreated can use it. Inflating without the
        // container means the root is returned unattached.
        binding = FragmentSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version text is a fixed literal and is not read from the package info.
        binding.txtVersion.text = "2.2"
        binding.privacyPolicy.setOnClickListener {
            startActivity(Intent(requireActivity(), WebViewActivity::class.java))
        }
    }
}
