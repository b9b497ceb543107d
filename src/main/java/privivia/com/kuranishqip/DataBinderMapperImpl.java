/*
 * Turns layout resource ids and root-view tag strings into concrete binding objects for thirteen
 * layouts, and maps binding property ids back to their names. A static SparseIntArray converts a
 * resource layout id into a local case number from 1 to 13, and getDataBinder switches on that
 * number and checks the view's tag before building the matching BindingImpl. getLayoutId goes the
 * other way, from tag string to resource id, through a HashMap. The two nested holder classes fill
 * their tables only when first touched. collectDependencies hands back the base-adapters mapper as
 * the one other mapper.
 */
package privivia.com.kuranishqip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import privivia.com.kuranishqip.databinding.ActivityAudioPlayerBindingImpl;
import privivia.com.kuranishqip.databinding.ActivityMuhamediASBindingImpl;
import privivia.com.kuranishqip.databinding.ActivitySettingsBindingImpl;
import privivia.com.kuranishqip.databinding.ActivitySplashBindingImpl;
import privivia.com.kuranishqip.databinding.ActivitySurahListBindingImpl;
import privivia.com.kuranishqip.databinding.FragmentMuhamediBindingImpl;
import privivia.com.kuranishqip.databinding.FragmentQuranBindingImpl;
import privivia.com.kuranishqip.databinding.FragmentSettingsBindingImpl;
import privivia.com.kuranishqip.databinding.MainBindingImpl;
import privivia.com.kuranishqip.databinding.MuhamediASCellBindingImpl;
import privivia.com.kuranishqip.databinding.ReciterCellBindingImpl;
import privivia.com.kuranishqip.databinding.RecitersLayoutBindingImpl;
import privivia.com.kuranishqip.databinding.SurahCellBindingImpl;

/**
 * Holds no instance state: every method reads only the static tables below, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 so that 0, which SparseIntArray.get returns for an absent key, can
     * mean the layout is not one of these thirteen.
     */
    private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 1;
    private static final int LAYOUT_ACTIVITYMUHAMEDIAS = 2;
    private static final int LAYOUT_ACTIVITYSETTINGS = 3;
    private static final int LAYOUT_ACTIVITYSPLASH = 4;
    private static final int LAYOUT_ACTIVITYSURAHLIST = 5;
    private static final int LAYOUT_FRAGMENTMUHAMEDI = 6;
    private static final int LAYOUT_FRAGMENTQURAN = 7;
    private static final int LAYOUT_FRAGMENTSETTINGS = 8;
    private static final int LAYOUT_MAIN = 9;
    private static final int LAYOUT_MUHAMEDIASCELL = 10;
    private static final int LAYOUT_RECITERCELL = 11;
    private static final int LAYOUT_RECITERSLAYOUT = 12;
    private static final int LAYOUT_SURAHCELL = 13;
    /**
     * Keys are resource layout ids, values the case numbers above; the capacity of 13 matches the
     * number of entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        int activityAudioPlayer = R.layout.activity_audio_player;
        int activityMuhamediAS = R.layout.activity_muhamedi_a_s;
        int activitySettings = R.layout.activity_settings;
        int activitySplash = R.layout.activity_splash;
        int activitySurahList = R.layout.activity_surah_list;
        int fragmentMuhamedi = R.layout.fragment_muhamedi;
        int fragmentQuran = R.layout.fragment_quran;
        int fragmentSettings = R.layout.fragment_settings;
        int main = R.layout.main;
        int muhamediASCell = R.layout.muhamedi_a_s_cell;
        int reciterCell = R.layout.reciter_cell;
        int recitersLayout = R.layout.reciters_layout;
        int surahCell = R.layout.surah_cell;
        // For example, put(R.layout.main, 9) makes getDataBinder with main's id land in case 9 and
        // build MainBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(activityAudioPlayer, LAYOUT_ACTIVITYAUDIOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(activityMuhamediAS, LAYOUT_ACTIVITYMUHAMEDIAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(activitySettings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(activitySplash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(activitySurahList, LAYOUT_ACTIVITYSURAHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fragmentMuhamedi, LAYOUT_FRAGMENTMUHAMEDI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fragmentQuran, LAYOUT_FRAGMENTQURAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(fragmentSettings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(main, LAYOUT_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(muhamediASCell, LAYOUT_MUHAMEDIASCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(reciterCell, LAYOUT_RECITERCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(recitersLayout, LAYOUT_RECITERSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(surahCell, LAYOUT_SURAHCELL);
    }

    /**
     * Nested holder, so sKeys is built on the first call to convertBrIdToString rather than when
     * the mapper is loaded.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        private InnerBrLookup() {
        }

        static {
            // Indices must match the BR constants one for one; if a BR value changes without this
            // table, convertBrIdToString returns a wrong name or null.
            sKeys.put(0, "_all");
            sKeys.put(1, "name");
            sKeys.put(2, "reciter");
            sKeys.put(3, "suraData");
        }
    }

    /**
     * Maps each expected tag string to its resource id; the strings are the same ones
     * getDataBinder compares the view tag against, ending in "_0".
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(13);

        private InnerLayoutIdLookup() {
        }

        static {
            // For example, "layout/activity_audio_player_0" resolves to
            // R.layout.activity_audio_player, which INTERNAL_LAYOUT_ID_LOOKUP maps to case 1.
            sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
            sKeys.put("layout/activity_muhamedi_a_s_0", R.layout.activity_muhamedi_a_s);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_surah_list_0", R.layout.activity_surah_list);
            sKeys.put("layout/fragment_muhamedi_0", R.layout.fragment_muhamedi);
            sKeys.put("layout/fragment_quran_0", R.layout.fragment_quran);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/main_0", R.layout.main);
            sKeys.put("layout/muhamedi_a_s_cell_0", R.layout.muhamedi_a_s_cell);
            sKeys.put("layout/reciter_cell_0", R.layout.reciter_cell);
            sKeys.put("layout/reciters_layout_0", R.layout.reciters_layout);
            sKeys.put("layout/surah_cell_0", R.layout.surah_cell);
        }
    }

    /**
     * Builds a binding for one root view: unknown layout ids give null, while a known id with a
     * missing or mismatched tag throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in the table yields 0 and skips straight to return null, so unknown layouts
        // never reach the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; a null tag throws RuntimeException before
            // any case runs.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value stored in the table is 1 to 13 and each has a case that returns or
            // throws, so no known layout reaches the final return.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYAUDIOPLAYER /* 1 */:
                    // The tag is an Object and equals is called on the literal, so a tag of
                    // another type simply fails the match and its toString goes into the exception
                    // message.
                    if ("layout/activity_audio_player_0".equals(tag)) {
                        return new ActivityAudioPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMUHAMEDIAS /* 2 */:
                    if ("layout/activity_muhamedi_a_s_0".equals(tag)) {
                        return new ActivityMuhamediASBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_muhamedi_a_s is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSETTINGS /* 3 */:
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSPLASH /* 4 */:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSURAHLIST /* 5 */:
                    if ("layout/activity_surah_list_0".equals(tag)) {
                        return new ActivitySurahListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_surah_list is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMUHAMEDI /* 6 */:
                    if ("layout/fragment_muhamedi_0".equals(tag)) {
                        return new FragmentMuhamediBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_muhamedi is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTQURAN /* 7 */:
                    if ("layout/fragment_quran_0".equals(tag)) {
                        return new FragmentQuranBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quran is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSETTINGS /* 8 */:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case LAYOUT_MAIN /* 9 */:
                    if ("layout/main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
                case LAYOUT_MUHAMEDIASCELL /* 10 */:
                    if ("layout/muhamedi_a_s_cell_0".equals(tag)) {
                        return new MuhamediASCellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for muhamedi_a_s_cell is invalid. Received: " + tag);
                case LAYOUT_RECITERCELL /* 11 */:
                    // Trace: layoutId R.layout.reciter_cell gives 11, tag "layout/reciter_cell_0"
                    // matches, and a ReciterCellBindingImpl is built over that view.
                    if ("layout/reciter_cell_0".equals(tag)) {
                        return new ReciterCellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for reciter_cell is invalid. Received: " + tag);
                case LAYOUT_RECITERSLAYOUT /* 12 */:
                    if ("layout/reciters_layout_0".equals(tag)) {
                        return new RecitersLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for reciters_layout is invalid. Received: " + tag);
                case LAYOUT_SURAHCELL /* 13 */:
                    if ("layout/surah_cell_0".equals(tag)) {
                        return new SurahCellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for surah_cell is invalid. Received: " + tag);
            }
        }
        // Null here tells the caller this mapper does not handle the layout, as opposed to the
        // exceptions for a handled layout with a bad tag.
        return null;
    }

    /**
     * Multi-view variant that never builds a binding: it returns null or throws, and looks only at
     * the first view's tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Short-circuit order matters: length is read only after the null check, and views[0] only
        // once the array is non-empty and the layout is known; only a known layout whose first
        // view has a null tag gets past this test.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns the resource id for a tag, or 0 for a null or unrecognised tag; for example
     * "layout/main_0" gives R.layout.main and "layout/main_1" gives 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned only when tag is non-null, and a missing key leaves it null, so both
        // cases share the return of 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * SparseArray.get returns null for any id other than 0 to 3, so unknown property ids come back
     * as null rather than failing.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Each call builds a new one-element list with a fresh base-adapters mapper; nothing is cached
     * between calls.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
