/*
 * Lists the surahs of one reciter, plays them with a single MediaPlayer, and downloads or deletes
 * their audio files. onCreate binds the layout and makes this activity the view model's listener.
 * The view model then answers through fetchedReciterById, which fills the list, and
 * fetchedAllReciters, which fills the drawer menu. A row tap sets Main.selectedSurah and calls
 * playSong; the prepared callback starts playback and a 100 ms tick that keeps the times and seek
 * bar current, and completion either repeats or advances. Downloads go through DownloadManager,
 * and the nested receiver reports their outcome when an ACTION_SURAH local broadcast arrives.
 */
package privivia.com.kuranishqip.ui.suret

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemLongClickListener

import java.io.File
import java.io.IOException

import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.data.preference.PreferenceHelper
import privivia.com.kuranishqip.databinding.ActivitySurahListBinding
import privivia.com.kuranishqip.old.Utilities
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.audio.AudioPlayerActivity
import privivia.com.kuranishqip.ui.extensions.formatMilliSecondsToReadable
import privivia.com.kuranishqip.ui.extensions.showQuestionDialog
import privivia.com.kuranishqip.ui.extensions.toSurahItem
import privivia.com.kuranishqip.ui.extensions.toastMsg
import privivia.com.kuranishqip.ui.listeners.RecitersListener
import privivia.com.kuranishqip.ui.main.quran.SurahItem
import privivia.com.kuranishqip.ui.viewmodel.RecitersViewModel
import privivia.com.kuranishqip.utils.ACTION_SURAH
import privivia.com.kuranishqip.utils.AUDIO
import privivia.com.kuranishqip.utils.FileUtils
import privivia.com.kuranishqip.utils.SURE
import privivia.com.kuranishqip.utils.hide
import privivia.com.kuranishqip.utils.show
import privivia.com.kuranishqip.utils.snackbar

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Serves as the view model callback target, the drawer item handler, the per-row download handler
 * and the long-click delete handler at once.
 */
class SurahListActivity : AppCompatActivity(), KodeinAware, RecitersListener,
    NavigationView.OnNavigationItemSelectedListener, SurahItem.OnDownloadClickListener,
    OnItemLongClickListener {
    /**
     * Assigned in onCreate; every other method reads views through it, so none of them may run
     * before setContentView.
     */
    private lateinit var binding: ActivitySurahListBinding
    override val kodein: Kodein by kodein()
    /**
     * A new dialog is created by each showDownloadProgress call; hideDownloadProgress checks
     * isInitialized because a broadcast can arrive before any download started here.
     */
    lateinit var downloadProgressDialog: ProgressDialog

    /**
     * Created on first access in onCreate from the factory that Kodein provides; ViewModelProvider
     * hands back the same instance for this activity across configuration changes.
     */
    private val viewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(
            this,
            factory
        ).get(RecitersViewModel::class.java)
    }
    /**
     * Assigned only in startDownload, so the receiver checks isInitialized before querying it.
     */
    private lateinit var dm: DownloadManager
    /**
     * Holds the id returned by the latest enqueue; a second download overwrites it, so the
     * receiver only ever queries the newest one.
     */
    private var enque: Long = 0
    /**
     * lateinit, set by fetchedReciterById or by a drawer selection; the play, next, previous,
     * download and delete handlers all read it and throw if it is still unset.
     */
    private lateinit var selectedReciter: Reciter
    /**
     * Filled by fetchedAllReciters and searched by getReciterByName.
     */
    private lateinit var reciterList: List<Reciter>


    /**
     * One player for the activity's whole life, reset for each surah and released in onDestroy.
     */
    internal val mp: MediaPlayer by lazy { MediaPlayer() }
    /**
     * Bound to the main looper so the tick can write to views.
     */
    internal val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var downloadingSurah: Surah? = null
    /**
     * Self-rescheduling tick that reads the duration and position, writes both as text and as a
     * seek bar value, then posts itself again after 100 ms. It runs until removeCallbacks is
     * called on completion, at the start of a seek drag, or in onDestroy.
     */
    private val mUpdateTimeTask: Runnable by lazy {
        object : Runnable {
            override fun run() {
                val totalDuration = mp.duration.toLong()
                val currentDuration = mp.currentPosition.toLong()

                binding.txtCurrent.text = currentDuration.formatMilliSecondsToReadable()
                binding.txtAudioSize.text = totalDuration.formatMilliSecondsToReadable()

                // The seek bar max is set to 100 in the prepared callback, and this value is
                // written on that scale.
                val progress = Utilities.getProgressPercentage(currentDuration, totalDuration)
                binding.seekBar.progress = progress

                mHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Registered for ACTION_SURAH in initUI and unregistered in onDestroy.
     */
    private val receiver: DownloadSurahReceiver = DownloadSurahReceiver()

    /**
     * Order matters: the binding must exist before initUI sets suraData, and the listener must be
     * set before the view model's fetches report back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_surah_list)
        viewModel.setRecitersListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initUI()
        initMediaPlayer()
        initEventListeners()
    }

    private fun initUI() {
        binding.suraData = SuraData()
        // The reciter id saved in preferences decides which reciter is shown first; the answer
        // arrives in fetchedReciterById.
        viewModel.getReciterById(PreferenceHelper.getReciterId(this))
        viewModel.fetchRecitersWithSurahsFromDB()
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_SURAH))
    }

    private fun initMediaPlayer() {
        // true is the paused state, matching what pause() writes, until playback actually starts.
        binding.suraData?.playOrPause?.set(true)

        // prepareAsync in playSong ends here, so playback and the progress tick begin only after
        // preparation.
        mp.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
            binding.seekBar.progress = 0
            binding.seekBar.max = 100
            updateProgressBar()
        }
        // Returning false means MediaPlayer also calls the completion listener after an error, so
        // an error leads to replay or the next surah.
        mp.setOnErrorListener { _, _, _ ->
            return@setOnErrorListener false
        }
        // While streaming, the buffered percentage appears as the seek bar's secondary progress.
        mp.setOnBufferingUpdateListener { _, percent ->
            binding.seekBar.secondaryProgress = percent
        }
        // Stops the tick before choosing what plays next; replay starts as true in SuraData, so by
        // default the same surah repeats.
        mp.setOnCompletionListener {
            binding.seekBar.secondaryProgress = 0
            binding.seekBar.progress = 0
            mHandler.removeCallbacks(mUpdateTimeTask)
            if (binding.suraData?.replay?.get() == true) {
                Main.selectedSurah?.let { playSong(it) }
            } else {
                nextSong()
            }
        }
    }

    /**
     * Moves to the next surah and wraps around. indexOf gives -1 when Main.selectedSurah is not in
     * the list, so index 0 plays. At the end of a 114-item list, index 113 + 1 = 114 is out of
     * range, so getOrElse falls back to first().
     */
    private fun nextSong() {
        selectedReciter.surahs?.let { surahs ->
            Main.selectedSurah = surahs.getOrElse(surahs.indexOf(Main.selectedSurah) + 1) { surahs.first() }
            playSong(Main.selectedSurah!!)
        }
    }

    private fun initEventListeners() {
        binding.imgPlayPause.setOnClickListener {
            if (mp.isPlaying) {
                pause()
            } else {
                play()
            }
        }

        // Mirror of nextSong: index - 1 wraps to last(). A surah missing from the list gives -2,
        // which also falls back to last().
        binding.imgPrevious.setOnClickListener {
            selectedReciter.surahs?.let { surahs ->
                Main.selectedSurah = surahs.getOrElse(surahs.indexOf(Main.selectedSurah) - 1) { surahs.last() }
                playSong(Main.selectedSurah!!)
            }
        }

        // Steps back 10 seconds, clamped to 0: at 7000 ms it seeks to 0, and at 25000 ms it seeks
        // to 15000.
        binding.imgPara10.setOnClickListener {
            if (mp.currentPosition < SECONDS_10) {
                mp.seekTo(0)
            } else {
                mp.seekTo(mp.currentPosition - SECONDS_10)
            }
        }

        binding.imgPas10.setOnClickListener {
            mp.seekTo(mp.currentPosition + SECONDS_10)
        }

        binding.imgNext.setOnClickListener {
            nextSong()
        }

        // Flips the flag that the completion listener reads to choose between repeating and
        // advancing.
        binding.imgReplay.setOnClickListener {
            binding.suraData?.let {
                it.replay.set(!binding.suraData!!.replay.get())
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p1: Int, p2: Boolean) {

            }

            // Stops the tick while the thumb is dragged so the loop does not move it under the
            // user's finger.
            override fun onStartTrackingTouch(s: SeekBar?) {
                mHandler.removeCallbacks(mUpdateTimeTask)
            }

            // Turns the 0..100 progress back into a millisecond position against the total
            // duration, seeks there, then restarts the tick.
            override fun onStopTrackingTouch(s: SeekBar?) {
                mHandler.removeCallbacks(mUpdateTimeTask)
                val totalDuration = mp.duration
                val currentPosition = Utilities.progressToTimer(s?.progress ?: 0, totalDuration)
                mp.seekTo(currentPosition)

                updateProgressBar()

            }
        })
    }

    /**
     * playOrPause is false while playing and true while paused; pause() writes the opposite value.
     */
    private fun play() {
        mp.start()
        binding.suraData?.playOrPause?.set(false)
    }

    private fun pause() {
        mp.pause()
        binding.suraData?.playOrPause?.set(true)
    }

    /**
     * reset() returns the player to idle so a new source can be set even mid-playback.
     * prepareAsync returns at once and the prepared callback starts playback. If setDataSource or
     * prepare throws, the error is printed and the player stays unprepared, while the surah name
     * has already been updated.
     */
    private fun playSong(surah: Surah) {
        binding.suraData?.surahName?.set(surah.name)
        mp.reset()
        try {
            mp.setDataSource(
                FileUtils.fetchDownloadedOrStream(
                    this,
                    selectedReciter,
                    surah
                )
            )
            mp.prepareAsync()
            binding.suraData?.playOrPause?.set(false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Called from the prepared callback and after a seek, with the first tick 100 ms later.
     */
    private fun updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100)
    }

    /**
     * Pending ticks are removed before release, because a tick after release would read the
     * duration from a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(mUpdateTimeTask)
        mp.release()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onStarted() {
        binding.loading.show()
    }

    /**
     * Only hides the loader; the list itself is filled through fetchedReciterById and
     * fetchedAllReciters.
     */
    override fun onSuccess(response: ArrayList<Reciter>) {
        binding.loading.hide()
    }

    override fun onFailure(message: String) {
        binding.loading.hide()
        binding.container.snackbar(message)
    }

    /**
     * Each reciter becomes a drawer item whose item id is the reciter id converted to Int;
     * onNavigationItemSelected later stores that id as the preference.
     */
    override fun fetchedAllReciters(allReciters: List<Reciter>) {
        this.reciterList = allReciters
        allReciters.forEach {
            binding.navigation.menu.add(0, it.id.toInt(), 0, it.name)
        }
    }

    /**
     * On null, shows a toast and asks the view model to fetch the reciters again. Otherwise it
     * stores the reciter both here and in Main, sets the title and rebuilds the list.
     */
    override fun fetchedReciterById(reciter: Reciter?) {
        if(reciter == null){
            toastMsg("Failed to insert reciters. Trying again")
            redownloadRecitersWithSurahs()
            return
        }
        selectedReciter = reciter
        selectedReciter.let {
            Main.selectedReciter = selectedReciter
            setTitle(it.name)
            it.surahs?.let { surahs ->
                surahs.toSurahItem(this, selectedReciter, this)?.let { mappedSurahs ->
                    initRecyclerView(mappedSurahs)
                }
            }
        }
    }

    private fun redownloadRecitersWithSurahs(){
        viewModel.getReciters()
    }

    private fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Builds a new adapter on each call, replacing the previous list. A click on an item that is
     * not a SurahItem falls back to the first surah.
     */
    private fun initRecyclerView(surahs: List<SurahItem>) {
        val mAdapter = GroupAdapter<GroupieViewHolder>()
        mAdapter.addAll(surahs)

        binding.rvSurahs.apply {
            layoutManager = LinearLayoutManager(this@SurahListActivity)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { item, _ ->
            Main.selectedSurah = ((item as? SurahItem)?.surah ?: surahs[0].surah)
            playSong(Main.selectedSurah!!)
        }

        mAdapter.setOnItemLongClickListener(this)
    }

    private fun goToPlayerActivity() {
        val i = Intent(this, AudioPlayerActivity::class.java)
        i.putExtra(AUDIO, SURE)
        startActivity(i)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_reciters, menu)
        // The drawer handler is attached here, when the options menu is created.
        binding.navigation.setNavigationItemSelectedListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reciters -> openOrCloseDrawer()
        }
        return false
    }

    private fun openOrCloseDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
        } else {
            binding.drawerLayout.openDrawer(Gravity.END)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Looks the reciter up by the item's title rather than its id, but stores the id so the next
     * launch reopens this reciter. Returning false leaves the drawer item unchecked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        selectedReciter = getReciterByName(item)
        Main.selectedReciter = selectedReciter
        PreferenceHelper.storeReciterId(this, item.itemId.toString())
        setTitle(item.toString())
        openOrCloseDrawer()
        selectedReciter.surahs?.let { surahs ->
            surahs.toSurahItem(this, selectedReciter, this)?.let { mappedSurahs ->
                initRecyclerView(mappedSurahs)
            }
        }
        return false
    }

    /**
     * Matches on the title text and falls back to the first reciter when no name matches.
     */
    private fun getReciterByName(name: MenuItem): Reciter {
        reciterList.forEach {
            if (it.name == name.toString()) return it
        }
        return reciterList[0]
    }

    /**
     * An existing file only produces a toast; otherwise the user must confirm before startDownload
     * runs.
     */
    override fun mDownloadSurah(surah: Surah) {
        val path = selectedReciter.let {
            FileUtils.getReciterPath(this, it)
        }
        if (FileUtils.checkIfSurahExist(this, selectedReciter, surah)) {
            toastMsg("Surja eshte shkarkuar tashme")
        } else {
            askForDownloadSurah(surah, path)
        }
    }

    /**
     * Shows the dialog and refreshes the rows, then creates the reciter folder if it is missing.
     * It then enqueues a request that saves into the app's external files dir, under a subfolder
     * named after the reciter, with the surah name as the file name.
     */
    private fun startDownload(url: String, surah: Surah, path: String) {
       showDownloadProgress()

        downloadingSurah = surah
        findViewById<RecyclerView>(R.id.rvSurahs).adapter?.notifyDataSetChanged()
        path.let {
            val reciterDir = File(it)
            if (!reciterDir.exists()) {
                reciterDir.mkdirs()
            }

            dm = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))
            request.apply {
                setMimeType("audio/MP3")
                setDestinationInExternalFilesDir(
                    this@SurahListActivity,
                    "/${selectedReciter.name}",
                    surah.name
                )
            }
            // Only this id is later matched by the receiver's query.
            enque = dm.enqueue(request)
        }
    }

    /**
     * Casts every item to SurahItem and returns true so the long click is consumed.
     */
    override fun onItemLongClick(item: Item<*>, view: View): Boolean {
        askForDeleteSurah((item as SurahItem).surah)
        return true
    }

    private fun askForDownloadSurah(surah: Surah, path: String) {
        showQuestionDialog(surah.name, getString(R.string.download_surah_, surah.name), {
            startDownload(surah.url, surah, path)
        })
    }

    /**
     * The file is deleted only after confirmation, and the list is refreshed so the rows can show
     * the new state.
     */
    private fun askForDeleteSurah(surah: Surah) {
        showQuestionDialog(surah.name, getString(R.string.delete_surah, surah.name), {
            FileUtils.deleteFile(this, selectedReciter, surah)
            binding.rvSurahs.adapter?.notifyDataSetChanged()
        })
    }

    private fun showDownloadProgress(){
        downloadProgressDialog = ProgressDialog(this)
        downloadProgressDialog.setMessage("Surja është duke u shkarkuar...")
        downloadProgressDialog.show()
    }

    private fun hideDownloadProgress() {
        if (this::downloadProgressDialog.isInitialized)
            downloadProgressDialog.dismiss()
    }

    /**
     * Inner class so it can reach dm, enque and binding. It dismisses the dialog on any
     * ACTION_SURAH broadcast, then for a completed download reports success, insufficient space
     * (removing that download), or any other result.
     */
    inner class DownloadSurahReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.getStringExtra("keyAction")
            hideDownloadProgress()
            // dm is set only once a download started in this activity.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action && ::dm.isInitialized) {
                val query = DownloadManager.Query()
                query.setFilterById(enque)

                val cursor = dm.query(query)

                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val columnIndexId = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
                    val status = cursor.getInt(columnIndex)
                    if (DownloadManager.STATUS_SUCCESSFUL == status && DownloadManager.STATUS_RUNNING != status) {
                        binding.rvSurahs.adapter?.notifyDataSetChanged()
                        Toast.makeText(this@SurahListActivity, "Surja u shkarkua me sukses", Toast.LENGTH_LONG).show()
                    } else if (DownloadManager.ERROR_INSUFFICIENT_SPACE == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))) {
                        dm.remove(cursor.getLong(columnIndexId))
                        Toast.makeText(this@SurahListActivity, "Nuk keni memorje te mjaftueshme", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(this@SurahListActivity, "Unknown error", Toast.LENGTH_LONG).show()
                    }
                }
                cursor.close()
            }
        }

    }


    /**
     * Milliseconds used by the skip-back and skip-forward buttons.
     */
    companion object {
        const val SECONDS_10 = 10000
    }

    /**
     * Observable state for the bound layout; replay starts true, so a finished surah repeats until
     * the user toggles it.
     */
    class SuraData {
        val playOrPause = ObservableBoolean(true)
        val currentTime = ObservableField<String>("00:00")
        val maxTime = ObservableField<String>("00:00")
        val replay = ObservableBoolean(true)
        val surahName = ObservableField<String>()
    }
}
