/*
 * Pushes the fields of a SuraData object into the activity's views: the play/pause icon, the
 * replay tint, the surah name and the current and maximum time texts. Changes are tracked as bits
 * in mDirtyFlags: setSuraData sets 0x20, a change in one of the five observables sets its own bit
 * through onFieldChange, and invalidateAll sets 0x40. Each path ends in a rebind request, and
 * executeBindings later reads and clears the bits and refreshes only the views whose mask matches.
 * updateRegistration in executeBindings ties observable slots 0 to 4 to the current SuraData's
 * fields, which routes their later changes back into onFieldChange.
 */
package privivia.com.kuranishqip.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.ui.suret.SurahListActivity;

public class ActivitySurahListBindingImpl extends ActivitySurahListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayout, 6);
        sViewsWithIds.put(R.id.rvSurahs, 7);
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.imgPrevious, 12);
        sViewsWithIds.put(R.id.imgPara10, 13);
        sViewsWithIds.put(R.id.imgPas10, 14);
        sViewsWithIds.put(R.id.imgNext, 15);
    }
    /**
     * TextView in slot 1 that receives suraData.surahName; the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySurahListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array by tag and by the ids in sViewsWithIds
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySurahListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one each for playOrPause, currentTime, maxTime,
        // replay and surahName, matching the slot ids used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The views located by tag have their tags cleared once they are stored in fields.
        this.container.setTag(null);
        this.imgPlayPause.setTag(null);
        this.imgReplay.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtAudioSize.setTag(null);
        this.txtCurrent.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // pass so the views show the initial state before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no variable, but every mask in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70) includes it, so the next pass refreshes all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a binding pass clears the bits, and again after any setter
        // call or observable change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the suraData variable, the same id setSuraData passes to
        // notifyPropertyChanged; any other id returns false and nothing is stored.
        if (3 == variableId) {
            setSuraData((SurahListActivity.SuraData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuraData(@Nullable SurahListActivity.SuraData SuraData) {
        // Views are not touched here: the 0x20 bit makes every branch of the next executeBindings
        // pass reread all five observables from the new object and re-register on them.
        this.mSuraData = SuraData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is playOrPause through
        // slot 4 for surahName; a slot outside 0 to 4 returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeSuraDataPlayOrPause((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSuraDataCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSuraDataMaxTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSuraDataReplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSuraDataSurahName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuraDataPlayOrPause(androidx.databinding.ObservableBoolean SuraDataPlayOrPause, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the icon dirty; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuraDataCurrentTime(androidx.databinding.ObservableField<java.lang.String> SuraDataCurrentTime, int fieldId) {
        // Bit 0x2 drives only the txtCurrent text, so a change of the current time refreshes that
        // one view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuraDataMaxTime(androidx.databinding.ObservableField<java.lang.String> SuraDataMaxTime, int fieldId) {
        // Bit 0x4 drives only txtAudioSize.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuraDataReplay(androidx.databinding.ObservableBoolean SuraDataReplay, int fieldId) {
        // Bit 0x8 causes only the replay tint to be recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuraDataSurahName(androidx.databinding.ObservableField<java.lang.String> SuraDataSurahName, int fieldId) {
        // Bit 0x10 refreshes only the surah name TextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a change that arrives during this
        // pass sets fresh bits and is applied by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suraDataCurrentTimeGet = null;
        int suraDataReplayColorAccentWhite = 0;
        ObservableBoolean suraDataPlayOrPause = null;
        java.lang.String suraDataMaxTimeGet = null;
        ObservableBoolean suraDataReplay = null;
        // mSuraData is read once, so every branch in this pass works on the same object even if
        // setSuraData runs meanwhile.
        SurahListActivity.SuraData suraData = mSuraData;
        java.lang.String suraDataSurahNameGet = null;
        Drawable suraDataPlayOrPauseIcPlayIcPause = null;
        boolean suraDataPlayOrPauseGet = false;
        ObservableField<java.lang.String> suraDataCurrentTime = null;
        ObservableField<java.lang.String> suraDataMaxTime = null;
        ObservableField<java.lang.String> suraDataSurahName = null;
        boolean suraDataReplayGet = false;


        // 0x7f covers bits 0 to 6; when none is set there is nothing to read, and no view-writing
        // branch below can match either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Fires on a full invalidate, a new SuraData or a playOrPause change; for example
            // after setSuraData alone the bits are 0x20, and 0x20 & 0x61 is nonzero, so this block
            // and the four after it all run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (suraData != null) {
                        // read suraData.playOrPause
                        suraDataPlayOrPause = suraData.getPlayOrPause();
                    }
                    // Re-registering slot 0 on each pass points change tracking at the playOrPause
                    // of the SuraData bound now.
                    updateRegistration(0, suraDataPlayOrPause);


                    // With a null SuraData or observable the flag stays false, so the icon falls
                    // back to ic_pause; true selects ic_play.
                    if (suraDataPlayOrPause != null) {
                        // read suraData.playOrPause.get()
                        suraDataPlayOrPauseGet = suraDataPlayOrPause.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(suraDataPlayOrPauseGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read suraData.playOrPause.get() ? @drawable/ic_play : @drawable/ic_pause
                    suraDataPlayOrPauseIcPlayIcPause = ((suraDataPlayOrPauseGet) ? (AppCompatResources.getDrawable(imgPlayPause.getContext(), R.drawable.ic_play)) : (AppCompatResources.getDrawable(imgPlayPause.getContext(), R.drawable.ic_pause)));
            }
            // Runs on 0x40, 0x20 or a currentTime change (0x2); a null SuraData or observable
            // leaves the text null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (suraData != null) {
                        // read suraData.currentTime
                        suraDataCurrentTime = suraData.getCurrentTime();
                    }
                    updateRegistration(1, suraDataCurrentTime);


                    if (suraDataCurrentTime != null) {
                        // read suraData.currentTime.get()
                        suraDataCurrentTimeGet = suraDataCurrentTime.get();
                    }
            }
            // Same pattern for maxTime with bit 0x4; its value goes to txtAudioSize.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (suraData != null) {
                        // read suraData.maxTime
                        suraDataMaxTime = suraData.getMaxTime();
                    }
                    updateRegistration(2, suraDataMaxTime);


                    if (suraDataMaxTime != null) {
                        // read suraData.maxTime.get()
                        suraDataMaxTimeGet = suraDataMaxTime.get();
                    }
            }
            // Replay uses bit 0x8; true tints with colorAccent, while false or a null SuraData
            // gives white.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (suraData != null) {
                        // read suraData.replay
                        suraDataReplay = suraData.getReplay();
                    }
                    updateRegistration(3, suraDataReplay);


                    if (suraDataReplay != null) {
                        // read suraData.replay.get()
                        suraDataReplayGet = suraDataReplay.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(suraDataReplayGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read suraData.replay.get() ? @color/colorAccent : @color/white
                    suraDataReplayColorAccentWhite = getColorFromResource(imgReplay, (suraDataReplayGet) ? (R.color.colorAccent) : (R.color.white));
            }
            // Surah name branch on bit 0x10, whose value goes to mboundView1.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (suraData != null) {
                        // read suraData.surahName
                        suraDataSurahName = suraData.getSurahName();
                    }
                    updateRegistration(4, suraDataSurahName);


                    if (suraDataSurahName != null) {
                        // read suraData.surahName.get()
                        suraDataSurahNameGet = suraDataSurahName.get();
                    }
            }
        }

        // Views are written only after all values are read, and only for masks hit in this pass;
        // with bit 0x2 alone, only txtCurrent is written.
        if ((dirtyFlags & 0x61L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.imgPlayPause, suraDataPlayOrPauseIcPlayIcPause);
        }
        // Below API 21 the tint call is skipped, so the replay icon's tint is left unchanged
        // whatever replay holds.
        if ((dirtyFlags & 0x68L) != 0) {

                // image tint needs API 21
                if (getBuildSdkInt() >= 21) {
                    this.imgReplay.setImageTintList(Converters.convertColorToColorStateList(suraDataReplayColorAccentWhite));
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, suraDataSurahNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.txtAudioSize, suraDataMaxTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.txtCurrent, suraDataCurrentTimeGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suraData.playOrPause
        flag 1 (0x2L): suraData.currentTime
        flag 2 (0x4L): suraData.maxTime
        flag 3 (0x8L): suraData.replay
        flag 4 (0x10L): suraData.surahName
        flag 5 (0x20L): suraData
        flag 6 (0x40L): null
        flag 7 (0x80L): suraData.playOrPause.get() ? @drawable/ic_play : @drawable/ic_pause
        flag 8 (0x100L): suraData.playOrPause.get() ? @drawable/ic_play : @drawable/ic_pause
        flag 9 (0x200L): suraData.replay.get() ? @color/colorAccent : @color/white
        flag 10 (0x400L): suraData.replay.get() ? @color/colorAccent : @color/white
    flag mapping end*/
}
