/*
 * Wraps a reciter as a list row for RecitersDialog, which reads the reciter field back when the
 * row is tapped.
 */
package privivia.com.kuranishqip.ui.main.quran.reciter

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.databinding.ReciterCellBinding

class ReciterListItem(val reciter: Reciter):
    BindableItem<ReciterCellBinding>() {

    override fun bind(viewBinding: ReciterCellBinding, position: Int) {
        // The layout's data binding expressions fill the views from this variable.
        viewBinding.reciter = reciter
    }

    override fun getLayout(): Int {
        return R.layout.reciter_cell
    }

    override fun initializeViewBinding(view: View): ReciterCellBinding {
        return ReciterCellBinding.bind(view)
    }

}
