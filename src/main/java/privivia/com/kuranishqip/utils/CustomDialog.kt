/*
 * Builds and shows a yes/no AlertDialog in one call; the caller supplies both click listeners, and
 * button labels come from string resources.
 */
package privivia.com.kuranishqip.utils

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import privivia.com.kuranishqip.R

//DIALOG TO GET A YES/NO CONFIRMATION
class CustomDialog {
    companion object {
        fun questionDialog(
            context: Context,
            title: String,
            msg: String,
            positiveClickListener: DialogInterface.OnClickListener,
            negativeClickListener: DialogInterface.OnClickListener
        )
        {
            // Nothing is returned, so callers cannot dismiss or change the dialog after it is
            // shown.
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getString(R.string.btn_yes), positiveClickListener)
                .setNegativeButton(context.getString(R.string.btn_no), negativeClickListener)
                .create()

            dialog.show()
        }
    }
}
