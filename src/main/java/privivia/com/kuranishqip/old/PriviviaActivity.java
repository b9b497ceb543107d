/*
 * Plays and downloads a list of audio tracks chosen by reciter, driving one MediaPlayer from list
 * taps, transport buttons, the seek bar and player callbacks. A reciter name picks a paired title
 * and URL list, and that list feeds both the ListView adapter and playback. playSong prepares
 * asynchronously, and onPrepared starts audio and the 100 ms progress loop that onCompletion,
 * seeking and onDestroy stop. Downloads go through DownloadManager, and a receiver that exists
 * only between onResume and onPause refreshes the list when the last enqueued download finishes. A
 * phone-state listener pauses playback while a call rings.
 */
package privivia.com.kuranishqip.old;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.old.adapters.MyAdapter;
import privivia.com.kuranishqip.old.domain.Reciter;
import privivia.com.kuranishqip.old.domain.Surja;
import privivia.com.kuranishqip.old.fragments.RecitersDialog;
import privivia.com.kuranishqip.ui.CustomAlertDialog;
import privivia.com.kuranishqip.ui.settings.WebViewActivity;

public class PriviviaActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener, View.OnClickListener, MediaPlayer.OnErrorListener {

    /**
     * Request code passed to requestPermissions in onCreate and matched again in
     * onRequestPermissionsResult before the call listener is registered.
     */
    public static final int READ_PHONE_STATE_PERMISSION = 100;
    /**
     * These display names double as keys in fillArrayWithData and as folder names for downloaded
     * files, so changing one changes where its files are looked up.
     */
    private static final String SHQIP = "Shqip";
    private static final String MINSHAVI = "Minshavi";
    private static final String MISHARI = "Mishari Rashid al-Afasy";
    private static final String MUHAMEDI = "Historia e Muhamedit a.s";
    private Toolbar toolbar;
    private MyAdapter mAdapter;
    private ListView lvList;
    private DownloadManager dm;
    /**
     * Id of the most recently enqueued download; every enqueue overwrites it, and the completion
     * receiver queries only this id.
     */
    private long enqueue;
    private BroadcastReceiver receiver;
    private IntentFilter filter;
    private ActionBarDrawerToggle toggle;
    /**
     * Current reciter name; it selects the track list, names the download folder passed to the
     * Utils file checks, and is shown as the toolbar title on resume.
     */
    public String SELECTED_RECITER = SHQIP;
    /**
     * Assigned only when a reciter is picked from RecitersDialog; the drawer and options menu
     * leave it unchanged.
     */
    public Reciter selectedReciter;
    private Gson gson;

    //MediaPlayer
    private MediaPlayer mp;
    private List<Surja> mList;
    private ProgressBar progressBuffering;
    // Handler to update UI timer, progress bar etc,.
    private Handler mHandler = new Handler();
    private Utilities utils;
    private AppCompatSeekBar seekBar;
    private TextView currentDurationLabel, totalDurationLabel;
    private ImageView play, previous, next, fast_forward, fast_previous;
    private TextView name;
    /**
     * Index into mList of the track being played; onPrepared reads it to show the track name, so
     * it must be set before playSong.
     */
    private int currentSongIndex = 0;
    private boolean isShuffle = false;
    /**
     * Registered for call-state changes in onCreate or after the permission is granted, and
     * unregistered in onDestroy.
     */
    private final ListenPhoneState phoneStateListener = new ListenPhoneState();
    boolean isCameFromItem = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privivia);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        gson = new Gson();
        name = findViewById(R.id.name);

        play = findViewById(R.id.play);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        fast_previous = findViewById(R.id.fast_previous);
        fast_forward = findViewById(R.id.fast_forward);

        play.setOnClickListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        fast_previous.setOnClickListener(this);
        fast_forward.setOnClickListener(this);

        currentDurationLabel = findViewById(R.id.currentDurationLabel);
        totalDurationLabel = findViewById(R.id.totalDurationLabel);

        seekBar = findViewById(R.id.seekBar);


        progressBuffering = findViewById(R.id.progressBuffering);


        lvList = findViewById(R.id.lvList);

        //Media Player
        if (mp != null) {
            mp.release();
            mp = null;
        }
        mp = new MediaPlayer();
        // A partial wake lock keeps the CPU running during playback with the screen off; the
        // platform requires the WAKE_LOCK permission for this call.
        mp.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        utils = new Utilities();
        // Listeners

        seekBar.setOnSeekBarChangeListener(this); // Important
        mp.setOnPreparedListener(this);
        mp.setOnBufferingUpdateListener(this);
        mp.setOnCompletionListener(this); // Important
        mp.setOnErrorListener(this);
        // The stored value is a Gson JSON Reciter and only its name is used; an empty string means
        // nothing was saved, so the Shqip list is shown.
        String selected = PreferenceHelper.getSelectedReciter(PriviviaActivity.this);
        if (!selected.equals("")) {
            Reciter reciter = gson.fromJson(selected, Reciter.class);
            SELECTED_RECITER = reciter.getName();

        } else {
            SELECTED_RECITER = SHQIP;

        }
        toolbar.setTitle(SELECTED_RECITER);


        // A saved name that matches none of the four constants, such as one chosen in
        // RecitersDialog, falls through to Utils.getStoredReciter inside fillArrayWithData.
        fillArrayWithData(SELECTED_RECITER);

        lvList.setOnItemClickListener(this);
        lvList.setOnItemLongClickListener(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer, and syncState aligns the
        // icon with the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.menu_shqip);
        drawer.addDrawerListener(toggle);
        loadInterstitial();
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Each drawer close lowers a stored counter, and only an exact zero triggers
                // showInterstitial and a reset to 10; from 1 the close gives 0, shows it, and
                // stores 10 again.
                PreferenceHelper.setInterstealAdCount(PriviviaActivity.this, PreferenceHelper.getInterstealAdCount(PriviviaActivity.this) - 1);
                if (PreferenceHelper.getInterstealAdCount(PriviviaActivity.this) == 0) {
                    showInterstitial();
                    PreferenceHelper.setInterstealAdCount(PriviviaActivity.this, 10);
                    loadInterstitial();

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // From Android M the phone-state permission is granted at runtime, so the listener is
        // registered now only if already granted, otherwise after the permission result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_PERMISSION);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else {

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        }

    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and only leaves the activity when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.privivia, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Drawer choices for a named reciter persist the choice through createReciter so onCreate
        // restores it; the Muhamedi entry is not persisted, so the previously saved reciter
        // returns on restart.
        if (id == R.id.menu_shqip) {
            toolbar.setTitle(SHQIP);
            SELECTED_RECITER = SHQIP;
            createReciter(SHQIP);
            fillArrayWithData(SELECTED_RECITER);

        } else if (id == R.id.menu_minshawi) {
            toolbar.setTitle(MINSHAVI);
            SELECTED_RECITER = MINSHAVI;
            createReciter(MINSHAVI);
            fillArrayWithData(SELECTED_RECITER);
        } else if (id == R.id.menu_shkarko_te_gjitha) {
            // The drawer version asks for confirmation first; downloadAll then receives the list
            // and folder name current at the moment of confirming.
            downloadAllDialog(SELECTED_RECITER, mList);
        } else if (id == R.id.menu_info) {
            showInfo();
        } else if (id == R.id.menu_mishari) {
            // This title differs from the MISHARI constant, so onResume later replaces it with the
            // constant's text.
            toolbar.setTitle("Mishari Rashid Al Asafy");
            SELECTED_RECITER = MISHARI;
            createReciter(MISHARI);
            fillArrayWithData(SELECTED_RECITER);
        } else if (id == R.id.menu_privacy) {
            startActivity(new Intent(PriviviaActivity.this, WebViewActivity.class));
        } else if (id == R.id.menu_muhamedi) {
            toolbar.setTitle(MUHAMEDI);
            SELECTED_RECITER = MUHAMEDI;
            fillArrayWithData(MUHAMEDI);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Saves a Reciter carrying only a name, in the same JSON form onCreate reads back.
     */
    private void createReciter(String name) {
        Reciter reciter = new Reciter();
        reciter.setName(name);
        PreferenceHelper.setSelectedReciter(this, gson.toJson(reciter));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Unlike the drawer, these entries neither change the toolbar title nor persist the
        // reciter, and the download-all entry enqueues at once without confirmation.
        switch (item.getItemId()) {
            case R.id.menu_shqip:
                SELECTED_RECITER = SHQIP;
                fillArrayWithData(SHQIP);
                return true;
            case R.id.menu_minshawi:
                SELECTED_RECITER = MINSHAVI;
                fillArrayWithData(MINSHAVI);
                return true;
            case R.id.menu_mishari:
                SELECTED_RECITER = MISHARI;
                fillArrayWithData(SELECTED_RECITER);
                return true;
            case R.id.menu_shkarko_te_gjitha:
                downloadAll(SELECTED_RECITER, mList);
                return true;
            case R.id.menu_info:
                return true;
            case R.id.reciters:
                showRecitersDialog();
                return true;
            case R.id.menu_muhamedi:
                SELECTED_RECITER = MUHAMEDI;
                fillArrayWithData(MUHAMEDI);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index is saved first because onPrepared reads currentSongIndex once the player is
        // ready.
        currentSongIndex = i;

        // A downloaded file plays without network; otherwise playSong streams from the URL, so
        // reachability is checked first and a toast is shown when offline.
        if (Utils.checkIfFileExist(mList.get(i).getName(), this, SELECTED_RECITER)) {
            // Clears leftover buffering progress, since a local file sends no buffering updates.
            seekBar.setSecondaryProgress(0);
            playSong(currentSongIndex);
            name.setText(mList.get(i).getName());
        } else {
            if (!Utils.isNetworkReachable(this)) {
                Toast.makeText(PriviviaActivity.this, "Nuk keni qasje ne rrjet", Toast.LENGTH_LONG).show();
            } else {
                playSong(currentSongIndex);
                name.setText(mList.get(i).getName());
            }

        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Rebuilds mList and a fresh adapter for the given reciter, so the previous adapter and its
     * download flags are dropped on every switch.
     */
    private synchronized void fillArrayWithData(String selectedReciter) {
        mList = new ArrayList<>();
        mList.clear();
        // Each branch pairs a title array with a URL array by index; Mishari and Minshavi share
        // the same title array but use different URL arrays.
        if (selectedReciter.equals(SHQIP)) {
            mList = convertArrayToArrayList(getResources().getStringArray(R.array.title_suret_shqip), getResources().getStringArray(R.array.url_suret_shqip));
        } else if (selectedReciter.equals(MISHARI)) {
            mList = convertArrayToArrayList(getResources().getStringArray(R.array.title_suret_arab), getResources().getStringArray(R.array.url_minshari));
        } else if (selectedReciter.equals(MINSHAVI)) {
            mList = convertArrayToArrayList(getResources().getStringArray(R.array.title_suret_arab), getResources().getStringArray(R.array.url_suret_arabisht));
        } else if (selectedReciter.equals(MUHAMEDI)) {
            mList = convertArrayToArrayList(getResources().getStringArray(R.array.title_muhamedi), getResources().getStringArray(R.array.url_muhamedi));
        } else {
            // Any name other than the four constants gets the list from Utils.getStoredReciter.
            mList = Utils.getStoredReciter(this);
        }
        // Tapping a row's download control asks for confirmation only when the file is not yet on
        // disk, then enqueues it into the folder named by the current reciter.
        mAdapter = new MyAdapter(PriviviaActivity.this, mList, selectedReciter, new MyAdapter.DownloadSureListener() {
            @Override
            public void onDownloadClick(Surja surja, final int position) {
                String name = surja.getName();
                if (!Utils.checkIfFileExist(name, PriviviaActivity.this, SELECTED_RECITER)) {
                    CustomAlertDialog alertDialog = new CustomAlertDialog(PriviviaActivity.this);
                    alertDialog.createQuestion("Info", "Shkarkoni suren " + surja.getName() + "?", "PO", "JO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload(surja.getUrl(), surja.getName(), SELECTED_RECITER);
                            // Flags the item as downloading and redraws so the row can reflect the
                            // pending download before the completion broadcast arrives.
                            surja.setDownloading(true);
                            mAdapter.notifyDataSetChanged();
                        }

                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }

            }
        });
        lvList.setAdapter(mAdapter);
    }


    /**
     * Builds one Surja per title, taking the URL at the same index; the URL array must be at least
     * as long as the title array or indexing throws.
     */
    private ArrayList<Surja> convertArrayToArrayList(String[] array_sures, String[] array_urls) {
        ArrayList<Surja> sureList = new ArrayList<>();
        Surja surja;
        for (int i = 0; i < array_sures.length; i++) {
            surja = new Surja();
            surja.setName(array_sures[i]);
            surja.setUrl(array_urls[i]);
            sureList.add(surja);
        }
        return sureList;
    }


    private void startDownload(String url, String fileName, String folderName) {

        // The folder is created under the external storage root, while DownloadManager writes into
        // the app's external files directory under the same folder name.
        File direct = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("audio/MP3");
        request.setDestinationInExternalFilesDir(PriviviaActivity.this, "/" + folderName, fileName);
        // The returned id replaces the previous one, which is what the completion receiver later
        // queries.
        enqueue = dm.enqueue(request);

    }

    /**
     * Enqueues one request per track not already on disk, checked against SELECTED_RECITER while
     * files are written into the folder named by the name parameter; each enqueue overwrites the
     * stored id, so only the last one is reported on completion.
     */
    private void downloadAll(String name, List<Surja> sures) {
        File direct = new File(Environment.getExternalStorageDirectory() + "/" + name);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        for (int j = 0; j < sures.size(); j++) {
            if (!Utils.checkIfFileExist(sures.get(j).getName(), this, SELECTED_RECITER)) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(sures.get(j).getUrl()));
                request.setMimeType("audio/MP3");
                request.setDestinationInExternalFilesDir(PriviviaActivity.this, "/" + name, sures.get(j).getName());
                enqueue = dm.enqueue(request);
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // Long press offers deletion only for tracks already downloaded; the event is consumed
        // either way.
        if (Utils.checkIfFileExist(mList.get(i).getName(), PriviviaActivity.this, SELECTED_RECITER)) {
            CustomAlertDialog alertDialog = new CustomAlertDialog(this);
            // substring(2) drops the first two characters of the name in the question text; a name
            // shorter than two characters would throw here.
            alertDialog.createQuestion("Fshij", "A deshironi ta fshini suren " + mList.get(i).getName().substring(2), "PO", "JO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After deleting, both notifications make the list redraw so the row no longer
                    // shows as downloaded.
                    Utils.deleteFile(mList.get(i).getName(), PriviviaActivity.this, SELECTED_RECITER);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetInvalidated();

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The loop is stopped before seeking so a pending update cannot move the bar back to the
        // old position.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mp.getDuration();
        // Converts the seek bar position into a player position in milliseconds relative to the
        // track's total duration.
        int currentPosition = Utilities.progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mp.seekTo(currentPosition);

        // update timer progress again
        updateProgressBar();
    }


    private void showInfo() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setNotification(getString(R.string.info), "Vazhdo", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }


    private void downloadAllDialog(final String name, final List<Surja> sures) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.createQuestion("Deshironi ti shkarkoni te gjitha?", "Mund te zgjase disa minuta per te shkarkuar te gjitha", "PO", "JO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadAll(name, sures);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void onPause() {
        // The receiver is registered in onResume and unregistered here, so download completions
        // are handled only while the activity is in the foreground.
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setTitle(SELECTED_RECITER);
        // A new filter and receiver are created on every resume to replace the one unregistered in
        // onPause.
        filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // dm is set only once a download started in this activity.
                if (action != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action) && dm != null) {
                    // Only the stored enqueue id is queried, so when several downloads were
                    // started only the most recent one's outcome is shown.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    // moveToFirst is false when the download no longer exists, in which case
                    // nothing is shown and the cursor is still closed below.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int columnId = c.getColumnIndex(DownloadManager.COLUMN_ID);
                        // Success shows a toast and forces the adapter to re-check which files
                        // exist on disk.
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex) && DownloadManager.STATUS_RUNNING != c.getInt(columnIndex)) {
                            showToast("Download complete");
                            mAdapter.notifyDataSetInvalidated();
                            mAdapter.notifyDataSetChanged();
                        } else if (DownloadManager.ERROR_INSUFFICIENT_SPACE == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))) {
                            // A download that failed for lack of space is removed from
                            // DownloadManager before the user is told.
                            dm.remove(c.getLong(columnId));
                            showToast("Nuk keni memorje te mjaftueshme");
                        }
                    }
                    // The cursor is closed on every path through this branch.
                    c.close();
                }
            }
        };
        registerReceiver(receiver, filter);

    }

    /**
     * Stops the progress loop and releases the player and its wake lock, and the call listener.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }


    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // Starts the refresh loop with one delayed post; the task reposts itself every 100 ms
        // until removed or until the player is null.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Refreshes the time labels and the seek bar every 100 ms
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mp != null) {
                // Both values are in milliseconds and are read fresh on each tick, so a seek shows
                // up on the next refresh.
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();
                // Displaying Total Duration time
                totalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
                // Displaying time completed playing
                currentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
                //Updating progress bar
                int progress = Utilities.getProgressPercentage(currentDuration, totalDuration);
                // The seek bar's maximum is set to 100 in onPrepared, so this progress and the
                // buffering percentage share the same scale.
                seekBar.setProgress(progress);
                // Running again after 100 milliseconds
                mHandler.postDelayed(this, 100);
            }

        }
    };

    /**
     * Toggles between pause and resume and swaps the button icon so it shows the action the next
     * tap will take.
     */
    private void onButtonPlayClick() {
        if (mp.isPlaying()) {
            if (mp != null) {
                mp.pause();
                play.setImageResource(R.drawable.uamp_ic_play_arrow_white_24dp);
            }
        } else {
            if (mp != null) {
                mp.start();
                play.setImageResource(R.drawable.uamp_ic_pause_white_24dp);
            }
        }

    }

    /**
     * Wraps around: going back from the first entry plays the last. With 114 entries, index 0
     * moves to 113. An index left from a longer list also plays the last.
     */
    private void onButtonPreviousClick() {
        if ((currentSongIndex) > 0 && currentSongIndex < mList.size()) {
            playSong(--currentSongIndex);
        } else {
            currentSongIndex = mList.size() - 1;
            playSong(currentSongIndex);
        }
    }

    /**
     * Advances and wraps after the last track: with 114 entries, index 113 moves to 0.
     */
    private void onButtonNextClick() {
        if (currentSongIndex < (mList.size() - 1)) {
            playSong(++currentSongIndex);
        } else {
            currentSongIndex = 0;
            playSong(currentSongIndex);
        }
    }

    /**
     * Jumps 10,000 ms ahead of the current position.
     */
    private void onButtonFastForwardClick() {

        if (mp != null)
            mp.seekTo(mp.getCurrentPosition() + 10000);

    }

    /**
     * Jumps back 10,000 ms, clamped at the start: from 7,000 ms it seeks to 0, and from 25,000 ms
     * it seeks to 15,000 ms.
     */
    private void onButtonFastPreviousClick() {

        if (mp != null) {
            if (mp.getCurrentPosition() < 10000) {
                mp.seekTo(0);
            } else {
                mp.seekTo(mp.getCurrentPosition() - 10000);
            }
        }
    }

    /**
     * Resets the player so a new source can be set from any prior state, then prepares
     * asynchronously; playback starts in onPrepared, not here.
     */
    public void playSong(int songIndex) {
        // Play song
        mp.reset();
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A downloaded copy in the current reciter's folder is preferred over streaming the
            // track's URL.
            if (Utils.checkIfFileExist(mList.get(songIndex).getName(), this, SELECTED_RECITER)) {
                mp.setDataSource(Utils.getFilePath(this, SELECTED_RECITER, mList.get(songIndex).getName()));
            } else {
                mp.setDataSource(mList.get(songIndex).getUrl()); // stream the song from its URL
            }
            // prepareAsync returns at once; onPrepared or onError is called later on the player's
            // callback thread.
            mp.prepareAsync();
        } catch (IllegalArgumentException e) {
            // Failures are only logged, so a bad source leaves the player idle with no message and
            // the UI unchanged.
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Clears buffering progress and stops the refresh loop before moving on, since the next
     * track's onPrepared starts a new loop.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        seekBar.setSecondaryProgress(0);
        mHandler.removeCallbacks(mUpdateTimeTask);
        // Auto-advance reuses the next-button logic, so the last track is followed by the first.
        onButtonNextClick();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The player reports it is ready here, so playback starts now and the button switches to
        // its pause icon.
        mediaPlayer.start();
        play.setImageResource(R.drawable.uamp_ic_pause_white_24dp);
        // Relies on currentSongIndex having been set before playSong was called.
        name.setText(mList.get(currentSongIndex).getName());

        seekBar.setProgress(0);
        // A maximum of 100 lets the seek bar show playback progress and buffering percentage on
        // the same scale.
        seekBar.setMax(100);

        // Updating progress bar
        updateProgressBar();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // Receives the buffered share of a streamed track from 0 to 100, drawn as the seek bar's
        // secondary progress.
        seekBar.setSecondaryProgress(i);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the five transport buttons registered in onCreate; other views fall
        // through to the default branch.
        switch (v.getId()) {
            case R.id.play:
                onButtonPlayClick();
                break;
            case R.id.previous:
                onButtonPreviousClick();
                break;
            case R.id.next:
                onButtonNextClick();
                break;
            case R.id.fast_forward:
                onButtonFastForwardClick();
                break;
            case R.id.fast_previous:
                onButtonFastPreviousClick();
                break;

            default:
                break;
        }

    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call onCompletion and
     * playback does not advance to the next track.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return true;
    }

    /**
     * Confirms before closing; on yes the player is torn down here before finish, ahead of
     * onDestroy.
     */
    private void exitDialog() {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.createQuestion("Mbyll aplikacionin?", "A deshironi ta mbyllni aplikacionin?", "PO", "JO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The player is stopped only if it is playing, then released. Setting mp to null
                // then ends the progress loop.
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.release();
                mp = null;
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }

    /**
     * Lets the user pick a reciter from RecitersDialog; the choice replaces the list and adapter
     * but is not saved to preferences.
     */
    private void showRecitersDialog() {
        RecitersDialog dialog = new RecitersDialog();
        dialog.setValues(this, new RecitersDialog.ReciterClickListener() {
            @Override
            public void onReciterClick(Reciter reciter, int position) {
                SELECTED_RECITER = reciter.getName();
                selectedReciter = reciter;
                toolbar.setTitle(SELECTED_RECITER);
                // The generated list is mList itself, so playback and item taps use the new
                // reciter's tracks.
                ArrayList<Surja> sures = generateUrlsForReciter(reciter);
                mAdapter = new MyAdapter(PriviviaActivity.this, sures, reciter.getName(), new MyAdapter.DownloadSureListener() {
                    @Override
                    public void onDownloadClick(Surja surja, int position) {
                        // Downloads from this list also use SELECTED_RECITER as the folder, which
                        // was just set to the chosen reciter's name.
                        if (!Utils.checkIfFileExist(surja.getName(), PriviviaActivity.this, SELECTED_RECITER)) {
                            CustomAlertDialog alertDialog = new CustomAlertDialog(PriviviaActivity.this);
                            alertDialog.createQuestion("Info", "Shkarkoni suren " + surja.getName() + "?", "PO", "JO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownload(surja.getUrl(), surja.getName(), SELECTED_RECITER);
                                    surja.setDownloading(true);
                                    mAdapter.notifyDataSetChanged();
                                }

                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }
                    }
                });
                lvList.setAdapter(mAdapter);
            }
        });
        dialog.show(getFragmentManager(), "reciters dialog");

    }

    /**
     * Turns a zero-based index into a one-based three-digit string: 0 gives "001", 9 gives "010",
     * 99 gives "100", and 113 gives "114".
     */
    private String parsePosition(int i) {
        String pos = "";
        i++;
        if (i < 10) {
            pos = "00" + i;
        } else if (i < 100) {
            pos = "0" + i;
        } else {
            pos = String.valueOf(i);
        }

        return pos;
    }

    /**
     * Clears mList in place and refills it with 114 entries built from the reciter's server,
     * returning the same object; the title array must hold at least 114 names.
     */
    private ArrayList<Surja> generateUrlsForReciter(Reciter reciter) {
        mList.clear();
        List<String> urls = new ArrayList<>();
        String[] arrayOfSurs = getResources().getStringArray(R.array.title_suret_arab);
        String baseUrl = reciter.getServer();
        for (int i = 0; i < 114; i++) {
            // With a server base B and index 0 the URL is B/001.mp3, since File.separator is a
            // slash on Android.
            urls.add(baseUrl + File.separator + parsePosition(i) + ".mp3");
            mList.add(new Surja(arrayOfSurs[i], urls.get(i)));

        }
        return (ArrayList<Surja>) mList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation and consumes the event, so the key does not
        // close the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The listener is registered only when the first result is a grant; a denial or an empty
        // result array leaves calls unobserved.
        if (requestCode == READ_PHONE_STATE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Observes call state for the lifetime of the activity, acting only on ringing.
     */
    private class ListenPhoneState extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // A ringing call pauses playback and restores the play icon; returning to idle
                // does not resume, so the user restarts playback by hand.
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mp != null && mp.isPlaying()) {
                        mp.pause();
                        play.setImageResource(R.drawable.uamp_ic_play_arrow_white_24dp);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }

    private void loadInterstitial() {
    }

    private void showInterstitial() {
    }
}
