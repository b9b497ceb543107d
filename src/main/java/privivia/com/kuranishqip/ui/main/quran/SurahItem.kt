/*
 * Renders a surah as a list row with its name and a download icon shown only while the reciter's
 * file for that surah is absent; tapping the icon passes the surah to the listener, which performs
 * the download.
 */
package privivia.com.kuranishqip.ui.main.quran

import android.content.Context
import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.databinding.SurahCellBinding
import privivia.com.kuranishqip.utils.FileUtils

class SurahItem(
    val context: Context,
    val reciter: Reciter,
    val surah: Surah,
    private val onDownloadClickListener: OnDownloadClickListener
) : BindableItem<SurahCellBinding>() {
    override fun bind(viewBinding: SurahCellBinding, position: Int) {
        viewBinding.txtName.text = surah.name
        // Checked on every bind, so a rebind after the download hides the icon.
        if (FileUtils.checkIfSurahExist(context, reciter, surah)) {
            viewBinding.ivDownload.visibility = View.GONE
        } else {
            viewBinding.ivDownload.visibility = View.VISIBLE
            viewBinding.ivDownload.setOnClickListener {
                onDownloadClickListener.mDownloadSurah(surah)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.surah_cell
    }

    /**
     * Receives the surah whose icon was tapped.
     */
    interface OnDownloadClickListener {
        fun mDownloadSurah(surah: Surah)
    }

    override fun initializeViewBinding(view: View): SurahCellBinding {
        return SurahCellBinding.bind(view)
    }
}
