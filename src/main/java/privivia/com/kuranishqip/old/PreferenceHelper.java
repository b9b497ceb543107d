/*
 * Stores and reads user settings as single key-value entries in the app's default shared
 * preferences. Each setter writes with apply(), so the new value is visible to readers at once and
 * is saved to disk in the background. Every getter supplies its own default, which is returned
 * when the key was never written.
 */
package privivia.com.kuranishqip.old;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class PreferenceHelper {

    private static final String SELECTED_RECITER = "selectedReciter";
    private static final String TEXT_SIZE = "textSize";
    private static final String SELECTED_AYAH_POSITION = "selectedAyahPosition";
    private static final String SELECTED_SURAH_NAME = "selectedSurahName";
    private static final String SELECTED_LANGUAGE = "selectedLanguage";
    private static final String INTERSTEAL = "intersteal";

    public static void setInterstealAdCount(Context context, int count){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(INTERSTEAL,count).apply();
    }
    /**
     * Returns 10 until setInterstealAdCount has stored a value.
     */
    public static int getInterstealAdCount(Context context){
       return PreferenceManager.getDefaultSharedPreferences(context).getInt(INTERSTEAL,10);

    }

    /**
     * Holds the chosen reciter as a Gson JSON string, written by RecitersDialog and parsed by
     * Utils.getStoredReciter. Setter and getter share the literal key "SELECTED_RECITER", so both
     * must change together or the stored reciter can no longer be found.
     */
    public static void setSelectedReciter(Context context, String s){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SELECTED_RECITER", s).apply();
    }

    public static String getSelectedReciter(Context context){
        // Returns "" until a reciter has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("SELECTED_RECITER", "");
    }

    public static void setTextSize(Context context, int size){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(TEXT_SIZE,size).apply();
    }

    public static int getTextSize(Context context){
        // Size 12 applies until setTextSize is called.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(TEXT_SIZE, 12);
    }

    public static void setStoredAyah(Context context,int position){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(SELECTED_AYAH_POSITION,position).apply();
    }

    public static int getStoredAyahPosition(Context context){
        // Position 0 is returned when none has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(SELECTED_AYAH_POSITION,0);
    }

    public static void setSurahName(Context context,String surahName){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_SURAH_NAME,surahName).apply();
    }
    public static String getSurahName(Context context){
      return   PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_SURAH_NAME,"");
    }

    public static void setSelectedLanguage(Context context, String curSelectedLanguage) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE,curSelectedLanguage).apply();
    }

    public static String getSelectedLanguage(Context context) {
        // Defaults to "al" when no language was chosen.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "al");
    }

}
