/*
 * Shows the surah list of the chosen reciter and lets the user switch reciter, open the audio
 * player, resume the last surah, and download or delete surah files. On view creation the fragment
 * registers itself as the RecitersViewModel listener and asks for the stored reciter and all
 * reciters. The answers arrive through fetchedReciterById and fetchedAllReciters, which fill
 * selectedReciter and reciterList and build the list. Before the player activity starts, the
 * current choice is written into Main.selectedReciter and Main.selectedSurah. Downloads go through
 * DownloadManager: the enqueue id is kept in enque and checked when a local ACTION_SURAH broadcast
 * reports completion.
 */
package privivia.com.kuranishqip.ui.main.quran

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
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
import java.io.Serializable
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.databinding.FragmentQuranBinding
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import privivia.com.kuranishqip.ui.extensions.isInternetAvailable
import privivia.com.kuranishqip.ui.extensions.showQuestionDialog
import privivia.com.kuranishqip.ui.extensions.toSurahItem
import privivia.com.kuranishqip.ui.extensions.toastMsg
import privivia.com.kuranishqip.ui.listeners.RecitersListener
import privivia.com.kuranishqip.ui.main.quran.reciter.RecitersDialog
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.ui.viewmodel.RecitersViewModel
import privivia.com.kuranishqip.utils.ACTION_SURAH
import privivia.com.kuranishqip.utils.AUDIO
import privivia.com.kuranishqip.utils.FileUtils
import privivia.com.kuranishqip.utils.SURE
import privivia.com.kuranishqip.utils.TIMESTAMP
import privivia.com.kuranishqip.utils.snackbar
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Receives long-clicks from the list, reciter results from the view model, and download requests
 * from each SurahItem.
 */
class QuranFragment : Fragment(), KodeinAware, OnItemLongClickListener,
    RecitersListener, SurahItem.OnDownloadClickListener {

    /**
     * Supplies the container that direct.instance uses below to get the ViewModel factory.
     */
    override val kodein by kodein()

    private lateinit var binding: FragmentQuranBinding

    /**
     * Both view models are built lazily from the same injected factory and scoped to this
     * fragment, so they are first created in onViewCreated and onActivityCreated.
     */
    private val viewModel: RecitersViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(RecitersViewModel::class.java)
    }
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(MainViewModel::class.java)
    }

    /**
     * Filled only by fetchedAllReciters; the reciter button ignores taps until then.
     */
    private lateinit var reciterList: List<Reciter>
    /**
     * Set by fetchedReciterById or by a pick in the dialog. The list is built only after it is
     * set, so the long-click and download paths that read it come later.
     */
    private lateinit var selectedReciter: Reciter

    private lateinit var dm: DownloadManager
    /**
     * Holds the id from the most recent dm.enqueue. A newer download overwrites it, so the
     * receiver queries only that last one.
     */
    private var enque = 0L
    private var downloadingSurah: Surah? = null

    /**
     * A single instance, so the object unregistered in onDetach is the same one registered in
     * onViewCreated.
     */
    private val receiver = DownloadSurahReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentQuranBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            setRecitersListener(this@QuranFragment)
            // The listener must be set first, because both requests report back through callbacks
            // on this fragment rather than through return values.
            getReciterById(PreferenceHelper.getReciterId(requireContext()))
            fetchRecitersWithSurahsFromDB()
        }

        with(binding) {
            txtReciter.setOnClickListener {
                // Stops the dialog from opening before fetchedAllReciters has run.
                if (!this@QuranFragment::reciterList.isInitialized) return@setOnClickListener
                val recitersDialog = RecitersDialog.newInstance(reciterList) { reciter ->
                    selectedReciter = reciter

                    Main.selectedReciter = selectedReciter

                    PreferenceHelper.storeReciterId(requireContext(), reciter.id)

                    txtReciter.text = selectedReciter.name

                    selectedReciter.surahs?.let {
                        // Builds a fresh adapter for the new reciter only if that reciter has
                        // surahs; otherwise the old list stays on screen.
                        initRecyclerView(it.toSurahItem(requireContext(), selectedReciter, this@QuranFragment))
                    }

                    // Runs on every pick, even when the same reciter is chosen again.
                    mainViewModel.clearLastSurah(requireContext())
                }
                recitersDialog.show(requireActivity().supportFragmentManager, "reciters dialog")

            }
        }

        // startDownload and the receiver both use dm, so it must be set before any download can
        // begin.
        dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Registered with LocalBroadcastManager, so only in-app broadcasts with ACTION_SURAH reach
        // the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver, IntentFilter(ACTION_SURAH)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        mainViewModel.lastSurahLD.observe(viewLifecycleOwner, Observer { surah ->
            with(binding) {
                if (surah == null) {
                    last.visibility = View.GONE
                } else {
                    last.visibility = View.VISIBLE

                    txtLastReciter.text = surah.reciterName
                    txtLast.text = surah.surahName
                    txtTimestamp.text = surah.timeFormatted

                    last.setOnClickListener {
                        // Ignores taps until some reciter has been loaded.
                        if (Main.selectedReciter == null) return@setOnClickListener
                        // surahId counts from 1 and the list from 0, so surahId 1 maps to index 0.
                        // If the reciter has no surahs, selectedSurah becomes null.
                        Main.selectedSurah = Main.selectedReciter!!.surahs?.get(surah.surahId.toInt() - 1)
                        // Passes the saved timestamp so the player receives the stored position.
                        goToPlayerActivity(surah.timeStamp)
                    }
                }
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    private fun initRecyclerView(surahs: List<SurahItem>) {
        // A new adapter is created on each call, so earlier items and listeners are dropped.
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            addAll(surahs)
        }

        binding.rvSurahs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSurahs.adapter = adapter

        adapter.setOnItemClickListener { item, _ ->

            val surahItem = item as SurahItem

            // Falls back to the first surah of the list when the tapped item carries no surah.
            Main.selectedSurah = surahItem.surah ?: surahs[0].surah

            goToPlayerActivity()
        }
        adapter.setOnItemLongClickListener(this)
    }

    private fun goToPlayerActivity(timeStamp: Long? = null) {
        val intent = Intent(requireActivity(), AudioPlayerActivity::class.java)
        intent.putExtra(AUDIO, SURE)
        // The cast selects the Serializable overload of putExtra, which also accepts a null
        // timestamp.
        intent.putExtra(TIMESTAMP, timeStamp as Serializable?)
        startActivity(intent)
    }

    override fun onItemLongClick(item: Item<*>, view: View): Boolean {

        val surahItem = item as SurahItem

        // Offers deletion only when the file already exists on disk. Returning true in every case
        // consumes the long press.
        if (FileUtils.checkIfSurahExist(requireContext(), selectedReciter, surahItem.surah))
            askForDeleteSurah(surahItem.surah)

        return true
    }

    /*
    * ////////////////////////////// Reciters Listener /////////////////////////////////
    */
    override fun onStarted() {
        // Shown while the view model loads reciters; every callback below that ends loading hides
        // it.
        binding.loading.show()
    }

    override fun onSuccess(response: ArrayList<Reciter>) {
        binding.loading.hide()
    }

    override fun onFailure(message: String) {
        binding.loading.hide()
        // Shows the failure message in a snackbar.
        binding.root.snackbar(message)
    }

    override fun fetchedAllReciters(allReciters: List<Reciter>) {
        reciterList = allReciters
    }

    override fun fetchedReciterById(reciter: Reciter?) {
        // On null it only shows a toast and keeps the previous reciter and list.
        if (reciter == null) {
            requireActivity().toastMsg("Failed to insert reciters. Trying again")
            return
        }

        selectedReciter = reciter
        Main.selectedReciter = selectedReciter
        binding.txtReciter.text = selectedReciter.name
        if (selectedReciter.surahs != null)
            initRecyclerView(selectedReciter.surahs!!.toSurahItem(requireContext(), selectedReciter, this))
    }

    private fun askForDownloadSurah(surah: Surah, path: String) {
        requireContext().showQuestionDialog(surah.name, getString(R.string.download_surah_, surah.name), {
            // The download starts only when the user confirms the dialog.
            startDownload(surah.url, surah, path)
        })
    }

    private fun askForDeleteSurah(surah: Surah) {
        requireContext().showQuestionDialog(surah.name, getString(R.string.delete_surah, surah.name), {
            FileUtils.deleteFile(requireContext(), selectedReciter, surah)
            // Redraws every row so that items reflect the deleted file.
            binding.rvSurahs.adapter?.notifyDataSetChanged()
        })
    }

    private fun startDownload(url: String, surah: Surah, path: String) {
        // With no connection it shows a toast, and nothing is enqueued or shown as loading.
        if (!requireActivity().isInternetAvailable()) {
            requireContext().toastMsg(getString(R.string.no_internet_connection))
            return
        }

        binding.loading.show()

        downloadingSurah = surah
        // Redraws the list right after downloadingSurah is set.
        requireView().findViewById<RecyclerView>(R.id.rvSurahs).adapter?.notifyDataSetChanged()

        val file = File(path)
        // Creates the reciter folder from FileUtils, while the request itself names its target
        // separately: a "/name" subfolder of the app's external files dir, with surah.name as the
        // file name.
        if (!file.exists())
            file.mkdirs()
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType("audio/MP3")
        request.setDestinationInExternalFilesDir(
            requireContext(),
            "/${selectedReciter.name}",
            surah.name
        )
        enque = dm.enqueue(request)
    }

    override fun mDownloadSurah(surah: Surah) {
        // Computes the path before the check so it can be handed to the dialog.
        val path = FileUtils.getReciterPath(requireContext(), selectedReciter)

        if (FileUtils.checkIfSurahExist(requireContext(), selectedReciter, surah)) {
            // Re-downloading an existing file is refused with a toast.
            requireActivity().toastMsg("Surja eshte shkarkuar tashme")
        } else {
            askForDownloadSurah(surah, path)
        }
    }

    inner class DownloadSurahReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

            // Reads the action from the "keyAction" extra, not from intent.action.
            val action = intent?.getStringExtra("keyAction")

            // Hides loading on every broadcast, whatever its action.
            binding.loading.hide()

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val query = DownloadManager.Query()
                // Looks only at the last enqueued download.
                query.setFilterById(enque)
                val cursor = dm.query(query)
                // If no row matches the id, nothing is shown, but the cursor is still closed
                // below.
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val columnIndexId = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
                    val status = cursor.getInt(columnIndex)
                    if (DownloadManager.STATUS_SUCCESSFUL == status && DownloadManager.STATUS_RUNNING != status) {
                        binding.rvSurahs.adapter?.notifyDataSetChanged()
                        Toast.makeText(requireContext(), "Surja u shkarkua me sukses", Toast.LENGTH_LONG).show()
                    } else if (DownloadManager.ERROR_INSUFFICIENT_SPACE == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))) {
                        dm.remove(cursor.getLong(columnIndexId))
                        Toast.makeText(requireContext(), "Nuk keni memorje te mjaftueshme", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(requireContext(), "Unknown error", Toast.LENGTH_LONG).show()
                    }
                }
                cursor.close()
            }
        }

    }
}
