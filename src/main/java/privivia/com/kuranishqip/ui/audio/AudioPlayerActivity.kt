/*
 * Plays one audio item through ExoPlayer: a surah from the selected reciter or a history entry,
 * chosen by the AUDIO intent extra. onCreate builds the player, reads the type and start position
 * from the intent, and uses the file on the device when FileUtils reports it exists; otherwise it
 * streams the item's URL. Both playback paths prepare a progressive source, seek to the saved
 * position and start playing. The selected item is read from static fields on Main, both here and
 * again in onDestroy. onDestroy saves the current position through the view model by type, then
 * releases the player.
 */
package privivia.com.kuranishqip.ui.audio

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.databinding.ActivityAudioPlayerBinding
import privivia.com.kuranishqip.ui.Main
import privivia.com.kuranishqip.ui.extensions.isInternetAvailable
import privivia.com.kuranishqip.ui.extensions.toastMsg
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.utils.AUDIO
import privivia.com.kuranishqip.utils.FileUtils
import privivia.com.kuranishqip.utils.HISTORIA_E_MUHAMEDIT_A_S
import privivia.com.kuranishqip.utils.SURE
import privivia.com.kuranishqip.utils.TIMESTAMP
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AudioPlayerActivity : AppCompatActivity(), KodeinAware {

    companion object {
        /**
         * The surah branch shows one of these drawables, picked at random; the history branch
         * leaves the image as the layout sets it.
         */
        val photos = arrayOf(R.drawable.b1, R.drawable.b2, R.drawable.b3,
            R.drawable.b4, R.drawable.b5, R.drawable.b6)
    }
    override val kodein by kodein()
    private val viewModel by lazy {
        val viewModelProviderFactory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, viewModelProviderFactory).get(MainViewModel::class.java)
    }

    private lateinit var binding: ActivityAudioPlayerBinding
    /**
     * Set from the TIMESTAMP extra in milliseconds, which falls back to 0 when absent, so playback
     * then starts at the beginning.
     */
    var  timeStamp : Long? = null
    /**
     * Compared with SURE and HISTORIA_E_MUHAMEDIT_A_S. In onCreate, any value other than SURE
     * takes the history branch, but onDestroy saves a position only for these two values.
     */
    var type : String? = null

    private lateinit var exoPlayer : SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_player)

        binding.btnCancel.setOnClickListener {
            finish()
        }

        val trackSelector by lazy {
            DefaultTrackSelector(AdaptiveTrackSelection.Factory())
        }
        exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        type = intent.getStringExtra(AUDIO)
        timeStamp = intent.getLongExtra(TIMESTAMP,0)
        if (type == SURE){
            binding.txtSurahName.text = Main.selectedSurah?.name
              // The local path joins the reciter directory and the surah name, e.g.
              // "<reciterPath>/" + name, so the name must match the file name on disk.
              if (FileUtils.checkIfSurahExist(this, Main.selectedReciter!!, Main.selectedSurah!!))  {
                  val path = FileUtils.getReciterPath(this, Main.selectedReciter!!)
                  playWhenReadyDownloaded(path + "/" + Main.selectedSurah!!.name)
              } else {
                  playWhenReadyStreaming(Main.selectedSurah!!.url)
              }
            binding.imgPhoto.setImageResource(photos.random())

        } else {
            binding.txtSurahName.text = Main.selectedHistori?.name
            if (FileUtils.checkIfHistoryExist(this, Main.selectedHistori!!)) {
                val path = FileUtils.getHistoryPath(this)
                playWhenReadyDownloaded(path + "/" + Main.selectedHistori!!.name)
            } else{
                playWhenReadyStreaming(Main.selectedHistori!!.url)
            }
        }
    }

    private fun playWhenReadyStreaming(uri: String) {
        // The toast is only a warning: the stream is still prepared and started below.
        if (!isInternetAvailable())
            toastMsg(getString(R.string.no_internet_connection))

        try {

            // The string is the HTTP user agent; this factory reads only network URIs, which is
            // why the local path uses a different factory.
            val mediaDataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_audio")
            val extractorsFactory = DefaultExtractorsFactory()
            val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(uri)))

            binding.exoPlayerView.setPlayer(exoPlayer)
            // Seeking happens after prepare so the saved position applies to this source.
            exoPlayer.prepare(mediaSource)
            if (timeStamp != null) {

                exoPlayer.seekTo(timeStamp!!)
            }
            exoPlayer.playWhenReady = true

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun playWhenReadyDownloaded(uri: String) {
        try {
            val extractorsFactory = DefaultExtractorsFactory()
            // DefaultDataSourceFactory also handles plain file paths, so the parsed local path
            // plays from storage.
            val dataSourceFactory = DefaultDataSourceFactory(this, "exoplayer_audio")
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(uri)))
            binding.exoPlayerView.setPlayer(exoPlayer)
            exoPlayer.prepare(mediaSource)
            if (timeStamp != null) {

                exoPlayer.seekTo(timeStamp!!)
            }
            exoPlayer.playWhenReady = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new player with its own track selector and assigns it to exoPlayer. It plays uri as
     * a single sample described by an English text format with unknown duration (C.TIME_UNSET).
     */
    private fun newIntstatiation(uri: Uri) {
        try {
            val trackSelector = DefaultTrackSelector(this)
             exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
            val textFormat = Format.createTextSampleFormat(
                null,
                null, C.SELECTION_FLAG_DEFAULT, "en"
            )

            val mediaDataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_audio")
            val mediaSource = SingleSampleMediaSource.Factory(mediaDataSourceFactory).createMediaSource(
                uri,
               textFormat,
                C.TIME_UNSET
            )
            binding.exoPlayerView.setPlayer(exoPlayer)
            exoPlayer.prepare(mediaSource)
            exoPlayer.playWhenReady = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The position is read before release, since currentPosition comes from the live player. The
     * Main selections are dereferenced with !!, so they must still be set when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (type == SURE)
            viewModel.setLastSurah(this,
                Main.selectedReciter!!, Main.selectedSurah!!, exoPlayer.currentPosition)
        else if (type == HISTORIA_E_MUHAMEDIT_A_S) {
            viewModel.setLastMuhamedi(this, Main.selectedHistori!!.id, Main.selectedHistori!!.name, exoPlayer.currentPosition)

        }
        try {
            exoPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Up navigation is handled like Back, so the same onDestroy saving follows.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
