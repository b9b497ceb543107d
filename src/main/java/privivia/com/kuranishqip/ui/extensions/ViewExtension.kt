/*
 * Lets any Context show a yes/no dialog through CustomDialog with optional Kotlin callbacks, or
 * show a toast.
 */
package privivia.com.kuranishqip.ui.extensions

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

import privivia.com.kuranishqip.utils.CustomDialog

fun Context.showQuestionDialog(
    title: String,
    msg: String,
    positiveClick: (() -> Unit)? = null,
    negativeClick: (() -> Unit)? = null
) {
    // Each button dismisses the dialog before running its callback, so a null callback still
    // closes the dialog.
    CustomDialog.questionDialog(
        this,
        title,
        msg,
        DialogInterface.OnClickListener { dialog, p1 ->
            dialog.dismiss()
            positiveClick?.invoke()
        },
        DialogInterface.OnClickListener { dialog, p1 ->
            dialog.dismiss()
            negativeClick?.invoke()
        }
    )
}

fun Context.toastMsg(msg: String, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, msg, length).show()
}
