/*
 * Shows a list of audio items, opens the audio player when one is tapped, and manages downloading
 * and deleting each item's local file. Tapping a row, or the "last played" card, stores the chosen
 * item in Main.selectedHistori before starting AudioPlayerActivity. The download button asks for
 * confirmation and then queues a DownloadManager request, keeping the returned id in enque. A
 * LocalBroadcastManager receiver, registered in onViewCreated and unregistered in onDetach, looks
 * up that id when a completion broadcast arrives. It then either refreshes the list or reports a
 * lack of storage space.
 */
package privivia.com.kuranishqip.ui.main.muhamedias

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener

import java.io.File

import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.databinding.FragmentMuhamediBinding
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import privivia.com.kuranishqip.ui.extensions.isInternetAvailable
import privivia.com.kuranishqip.ui.extensions.toMuhamedListItem
import privivia.com.kuranishqip.ui.extensions.toastMsg
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.utils.ACTION_HISTORIA_MUHAMEDIT_A_S
import privivia.com.kuranishqip.utils.AUDIO
import privivia.com.kuranishqip.utils.CustomDialog
import privivia.com.kuranishqip.utils.FileUtils
import privivia.com.kuranishqip.utils.HISTORIA_E_MUHAMEDIT_A_S
import privivia.com.kuranishqip.utils.TIMESTAMP

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Acts as the long-click listener for the adapter and as the download-click listener handed to
 * each row item.
 */
class MuhamediFragment : Fragment(), KodeinAware, OnItemLongClickListener, MuhamediASItem.OnDownloadClickListener {

    override val kodein by kodein()

    /**
     * Created lazily with the factory taken from the Kodein container, so it is only built on
     * first use in onActivityCreated.
     */
    private val mainViewModel by lazy { ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(MainViewModel::class.java) }

    /**
     * An inner class, so it reads this fragment's binding, dm and enque directly.
     */
    private val receiver = DownloadHistoryReceiver()
    lateinit var binding: FragmentMuhamediBinding
    /**
     * Holds the item whose download was started most recently; it is set before the list is
     * refreshed.
     */
    private var downloadingHistory: MuhamediASItem? = null
    /**
     * Holds the id returned by DownloadManager.enqueue and stays 0 until the first download. Each
     * new download overwrites it, so the receiver only checks the latest request.
     */
    private var enque: Long = 0
    /**
     * Assigned in onViewCreated; startDownload and the receiver both need that to have run first.
     */
    private lateinit var dm: DownloadManager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMuhamediBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is also stored in Main.allHistorite so the "last played" card can look up its
        // item later.
        val historite = Main.historite(requireContext())
        Main.allHistorite = historite

        // Passes this fragment so each row can report download clicks back to mDownloadHistory.
        initRecyclerView(historite.toMuhamedListItem(requireContext(), this))

        dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter(ACTION_HISTORIA_MUHAMEDIT_A_S))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value hides the "last played" card. Otherwise the click indexes Main.allHistorite
        // by lastHM.id, so an id of 3 selects the fourth entry. It also passes the saved timestamp
        // so the player can start from that point.
        mainViewModel.lastMuhamediLD.observe(viewLifecycleOwner, Observer { lastHM ->
            if (lastHM == null) {
                binding.last.visibility = View.GONE
            } else {
                binding.last.visibility = View.VISIBLE
                binding.txtLast.text = lastHM.name
                binding.txtTimestamp.text = lastHM.formattedTime
                binding.last.setOnClickListener {
                    // Returns without opening the player if the list has not been loaded yet.
                    Main.allHistorite ?: return@setOnClickListener
                    Main.selectedHistori = Main.allHistorite!![lastHM.id]
                    goToPlayerActivity(lastHM.timeStamp)
                }
            }
        })
    }

    private fun initRecyclerView(historite: List<MuhamediASItem>) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.addAll(historite)

        val rvHistoriaMuhameditAS = binding.rvHistoriaMuhameditAS
        rvHistoriaMuhameditAS.layoutManager = LinearLayoutManager(requireContext())
        rvHistoriaMuhameditAS.adapter = adapter

        // A normal row tap opens the player with no timestamp.
        adapter.setOnItemClickListener { item, _ ->
            Main.selectedHistori = (item as MuhamediASItem).muhamed
            goToPlayerActivity()
        }

        adapter.setOnItemLongClickListener(this)
    }

    /**
     * Tells the player which audio set to use through the AUDIO extra. The TIMESTAMP extra carries
     * a start position, or null when none is given.
     */
    fun goToPlayerActivity(timeStamp: Long? = null) {
        Intent(requireActivity(), AudioPlayerActivity::class.java).also {
            it.putExtra(AUDIO, HISTORIA_E_MUHAMEDIT_A_S)
            it.putExtra(TIMESTAMP, timeStamp)
            startActivity(it)
        }
    }

    /**
     * Offers deletion only when the item's file is already on the device. Returns true in every
     * case, so the long click is always consumed.
     */
    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        val hmItem = item as MuhamediASItem
        if (FileUtils.checkIfHistoryExist(requireContext(), hmItem.muhamed)) askForDeleteHistory(hmItem)

        return true
    }

    private fun askForDownloadHistory(hmItem: MuhamediASItem, path: String) {
        CustomDialog.questionDialog(requireContext(), hmItem.muhamed.name, getString(R.string.download_history_, hmItem.muhamed.name),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // The download starts only from the positive button; the negative button just
                    // closes the dialog.
                    startDownload(hmItem, path)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
        )
    }

    private fun askForDeleteHistory(hmItem: MuhamediASItem) {
        CustomDialog.questionDialog(requireContext(), hmItem.muhamed.name, getString(R.string.delete_muhamedias, hmItem.muhamed.name),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // After deleting the file, the whole list is redrawn so that rows reflect
                    // their new file state.
                    FileUtils.deleteFile(requireContext(), hmItem.muhamed)
                    binding.rvHistoriaMuhameditAS.adapter!!.notifyDataSetChanged()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
        )
    }

    private fun startDownload(hmItem: MuhamediASItem, path: String) {
        // Without a connection, it shows a toast and returns before any loading indicator or
        // download state is changed.
        if (!requireActivity().isInternetAvailable()) {
            requireContext().toastMsg(getString(R.string.no_internet_connection))
            return
        }

        // Shows progress and marks the item as downloading, then redraws the rows.
        binding.loading.show()
        downloadingHistory = hmItem
        requireView().findViewById<RecyclerView>(R.id.rvHistoriaMuhameditAS).adapter!!.notifyDataSetChanged()

        // Creates the directory at path if it is missing. The request itself writes to the app's
        // external files directory under the HISTORIA_E_MUHAMEDIT_A_S folder, using the item name
        // as the file name.
        val file = File(path).also {
            if (!it.exists()) it.mkdirs()
        }

        // The id returned by enqueue is saved so the receiver can query this download's status.
        dm.enqueue(
                DownloadManager.Request(Uri.parse(hmItem.muhamed.url))
                        .apply {
                            this.setMimeType("audio/MP3")
                            this.setDestinationInExternalFilesDir(requireContext(), "/$HISTORIA_E_MUHAMEDIT_A_S", hmItem.muhamed.name)
                        }
        ).also { id -> enque = id }
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Called from a row's download control; it asks to download only when no local file exists
     * yet.
     */
    override fun mDownloadHistory(hmItem: MuhamediASItem) {
        val historyPath = FileUtils.getHistoryPath(requireContext())
        if (!FileUtils.checkIfHistoryExist(requireContext(), hmItem.muhamed))
            askForDownloadHistory(hmItem, historyPath)

    }

    inner class DownloadHistoryReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The action is read from the "keyAction" extra rather than from the intent's own
            // action. The intent must be non-null here.
            val keyAction = intent!!.getStringExtra("keyAction")

            // Hides the loading indicator for any broadcast, before checking which action it
            // carries.
            binding.loading.hide()

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == keyAction) {
                val query = DownloadManager.Query()
                query.setFilterById(enque)
                val c = dm.query(query)
                // If the cursor has no row for enque, nothing is shown, but the cursor is still
                // closed below.
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val columnId = c.getColumnIndex(DownloadManager.COLUMN_ID)

                    // On success, it refreshes the list and shows a toast. If the failure reason
                    // is insufficient space, it removes the download entry and shows a different
                    // toast. Any other outcome shows nothing.
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex) && DownloadManager.STATUS_RUNNING != c.getInt(columnIndex)) {
                        binding.rvHistoriaMuhameditAS.adapter?.notifyDataSetChanged()
                        Toast.makeText(requireContext(), "U shkarkua me sukses", Toast.LENGTH_LONG).show()
                    } else if (DownloadManager.ERROR_INSUFFICIENT_SPACE == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))) {
                        dm.remove(c.getLong(columnId))
                        Toast.makeText(requireContext(), "Nuk keni memorje te mjaftueshme", Toast.LENGTH_LONG).show()

                    }
                }
                // Closes the cursor returned by dm.query once the status has been read.
                c.close()
            }
        }
    }
}
