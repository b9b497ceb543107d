/*
 * Forwards each incoming broadcast's action string to two in-app listeners. The same action goes
 * out as the "keyAction" extra of two local broadcasts, one on the ACTION_SURAH channel and one on
 * ACTION_HISTORIA_MUHAMEDIT_A_S, so both screens learn of the same event.
 */
package privivia.com.kuranishqip.ui.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import privivia.com.kuranishqip.utils.ACTION_HISTORIA_MUHAMEDIT_A_S
import privivia.com.kuranishqip.utils.ACTION_SURAH

class DownloadFileReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // If either the action or the context is null, the broadcast is dropped and nothing is
        // forwarded.
        if(action!=null && context!=null) {
            broadcastToSurahs(context, action)
            broadcastToHistorite(context, action)
        }
    }

    private fun broadcastToSurahs(context: Context, action: String) {
        val intentToSurahs = Intent(ACTION_SURAH)
        // The new intent's own action is the target channel, so receivers read the original action
        // from this extra.
        intentToSurahs.putExtra("keyAction", action)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentToSurahs)
    }

    private fun broadcastToHistorite(context: Context, action: String) {
        val intentToHistorite = Intent(ACTION_HISTORIA_MUHAMEDIT_A_S)
        intentToHistorite.putExtra("keyAction", action)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentToHistorite)
    }
}
