package privivia.com.kuranishqip.utils

import android.content.Context

import java.io.File

import privivia.com.kuranishqip.data.db.entity.Reciter
import privivia.com.kuranishqip.data.db.entity.Surah
import privivia.com.kuranishqip.ui.main.muhamedias.Muhamed

/**
 * Files live at <external files dir>/<reciter name>/<surah name>; history items live at <external
 * files dir>/historiaMuhameditAS/<item name>.
 */
class FileUtils {
    companion object {
        //get current Reciter path
        fun getReciterPath(context: Context, reciter: Reciter): String =
            context.getExternalFilesDir(null)?.absolutePath + "/" + reciter.name

        //get history path
        fun getHistoryPath(context: Context): String =
            context.getExternalFilesDir(null)?.absolutePath + "/" + HISTORIA_E_MUHAMEDIT_A_S

        //check if surah is downloaded
        fun checkIfSurahExist(context: Context, reciter: Reciter, surah: Surah) =
            File(getReciterPath(context, reciter) + "/" + surah.name).exists()
        //Check if history is downloaded
        fun checkIfHistoryExist(context: Context, hmItem: Muhamed) =
            File(getHistoryPath(context) + "/" + hmItem.name).exists()

        //Delete file
        fun deleteFile(context: Context, reciter: Reciter, surah: Surah) {
            // If the file does not exist, nothing happens.
            val fileToDelete = File(getReciterPath(context, reciter) + "/" + surah.name)
            if (fileToDelete.exists()){
                fileToDelete.delete()
            }
        }

        //Delete file, for Historiu e Muhamedit a.s
        fun deleteFile(context: Context, hmItem: Muhamed){
            val fileToDelete = File(getHistoryPath(context) + "/" + hmItem.name)
            if (fileToDelete.exists()){
                fileToDelete.delete()
            }
        }

        //fetch local surah path or stream URL
        fun fetchDownloadedOrStream(context: Context, selectedReciter: Reciter, surah: Surah): String?{
            // A downloaded local path wins. Otherwise it returns the surah's url.
            return when{
                checkIfSurahExist(context, selectedReciter, surah) -> getReciterPath(context, selectedReciter) + "/" + surah.name
                else -> surah.url
            }
        }
    }
}
