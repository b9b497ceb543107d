/*
 * Shows a full-height bottom sheet listing reciters and reports the one the user taps. newInstance
 * stores the list and callback on the fragment before it is shown, and onViewCreated turns the
 * list into rows for the RecyclerView. A row tap runs the callback with that reciter and closes
 * the sheet; the cancel icon closes it without calling back.
 */
package privivia.com.kuranishqip.ui.main.quran.reciter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.databinding.RecitersLayoutBinding
import privivia.com.kuranishqip.ui.extensions.toReciterListItem

class RecitersDialog() : SuperBottomSheetFragment() {

    private lateinit var binding: RecitersLayoutBinding
    private var clickedReciter: ((Reciter) -> Unit)? = null
    /**
     * Set only through newInstance; a fragment created any other way has null here and closes when
     * its view is created.
     */
    private var reciters: List<Reciter>? = null

    companion object {
        fun newInstance(
            reciters: List<Reciter>,
            clicked: ((Reciter) -> Unit)?
        ) =
            RecitersDialog().apply {
                this.clickedReciter = clicked
                this.reciters = reciters
            }
    }

    /**
     * Peek height equals the screen height, so the sheet opens at full screen height.
     */
    override fun getPeekHeight() = resources.displayMetrics.heightPixels

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RecitersLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener {
            this.dismiss()
        }
        initRecyclerView(reciters?.toReciterListItem())
    }

    private fun initRecyclerView(reciterList: List<ReciterListItem>?) {
        // With no list there is nothing to pick, so the sheet closes at once.
        if (reciterList == null) {
            this.dismiss()
            return
        }
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            addAll(reciterList)
        }
        binding.rvReciters.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        groupAdapter.setOnItemClickListener { item, _ ->
            val reciter = item as ReciterListItem
            // The callback is optional; the sheet closes whether or not one was given.
            clickedReciter?.let { it(reciter.reciter) }
            this.dismiss()
        }
    }
}
