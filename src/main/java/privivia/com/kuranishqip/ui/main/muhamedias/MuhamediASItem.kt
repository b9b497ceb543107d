/*
 * Renders one Muhamed as a Groupie list row. Groupie inflates getLayout's layout and wraps it
 * through initializeViewBinding. Then bind fills in the name and shows the download icon only when
 * FileUtils finds no saved history for that Muhamed. A click on the icon passes this item back
 * through OnDownloadClickListener.
 */
package privivia.com.kuranishqip.ui.main.muhamedias

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.databinding.MuhamediASCellBinding
import privivia.com.kuranishqip.utils.FileUtils

class MuhamediASItem(
    val context: Context,
    val muhamed: Muhamed,
    private val onDownloadClickListener: OnDownloadClickListener
) :
    BindableItem<MuhamediASCellBinding>() {

    override fun bind(viewBinding: MuhamediASCellBinding, position: Int) {
        viewBinding.txtName.text = muhamed.name

        // This check runs on every bind, so a row that is rebound after a download hides its icon.
        if (FileUtils.checkIfHistoryExist(context, muhamed)) {
            viewBinding.ivDownload.visibility = View.GONE
        } else {
            viewBinding.ivDownload.visibility = View.VISIBLE
            viewBinding.ivDownload.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onDownloadClickListener.mDownloadHistory(this@MuhamediASItem)
                }
            })
        }
        viewBinding.ivDownload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onDownloadClickListener.mDownloadHistory(this@MuhamediASItem)
            }
        })
    }

    /**
     * The listener receives the whole item, so the handler gets both muhamed and context.
     */
    interface OnDownloadClickListener {
        fun mDownloadHistory(hmItem: MuhamediASItem)
    }

    override fun initializeViewBinding(view: View): MuhamediASCellBinding {
        return MuhamediASCellBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.muhamedi_a_s_cell
    }
}
