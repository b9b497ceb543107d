package privivia.com.kuranishqip.old;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privivia.com.kuranishqip.R;
import privivia.com.kuranishqip.old.domain.Reciter;
import privivia.com.kuranishqip.old.domain.Surja;

/**
 * Builds paths to files kept under the app's folder in external storage, checks whether they exist
 * and deletes them. It also reports whether a network connection is active and turns the reciter
 * saved by RecitersDialog into a list of 114 playable surah entries. The three path methods
 * assemble the same "Android/data/<package>/files/<folder>/<name>" location, so a file placed at
 * getFilePath is the one that checkIfFileExist and deleteFile look at.
 */
public class Utils {


    public static boolean checkIfFileExist(String name, Context mContext, String folder) {
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(sdCard + File.separator + "Android/data/" + mContext.getPackageName() + File.separator + "files/" + folder + File.separator + name);
        return file.exists();
    }

    public static void deleteFile(String name, Context mContext, String folder) {
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(sdCard + File.separator + "Android/data/" + mContext.getPackageName() + File.separator + "files/" + folder + File.separator + name);
        file.delete();

    }

    public static String getFilePath(Context mContext, String folder, String name) {
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        return sdCard + File.separator + "Android/data/" + mContext.getPackageName() + File.separator + "files/" + folder + File.separator + name;
    }

    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

    }

    /**
     * A reciter must already be stored through PreferenceHelper, because its server value forms
     * the start of every URL.
     */
    public static List<Surja> getStoredReciter(Context c) {
        List<Surja> surjas = new ArrayList<>();
        String jsonReciter = PreferenceHelper.getSelectedReciter(c);
        Gson gson = new Gson();
        Reciter r = gson.fromJson(jsonReciter, Reciter.class);
        String server = r.getServer();
        String[] arraySuret = c.getResources().getStringArray(R.array.title_suret_arab);
        List<String> listMediaUrl = new ArrayList<>();
        // title_suret_arab must hold at least 114 titles. Index i pairs the i-th title with the
        // URL for surah i+1, so i = 0 gives the server followed by "/001.mp3".
        for (int i = 0; i < 114; i++) {
            listMediaUrl.add(server + File.separator + parsePosition(i) + ".mp3");
            surjas.add(new Surja(arraySuret[i], listMediaUrl.get(i)));

        }
        return surjas;
    }

    // Turns a zero-based index into the three-digit surah number used in file names
    public static String parsePosition(int i) {
        // Example: 0 becomes "001", 9 becomes "010" and 113 becomes "114".
        i++;
        String pos;
        if (i < 10)
            pos = "00" + i;
        else if (i < 100)
            pos = "0" + i;
        else pos = String.valueOf(i);
        return pos;
    }

}
