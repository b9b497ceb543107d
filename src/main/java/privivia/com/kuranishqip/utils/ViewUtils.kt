/*
 * Small view helpers: a long toast, show and hide that switch between VISIBLE and GONE, and a long
 * snackbar with an Ok action.
 */
package privivia.com.kuranishqip.utils

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

fun Context.toast(message: String){
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
fun ProgressBar.show(){
    visibility = View.VISIBLE
}
fun ProgressBar.hide(){
    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
    visibility = View.GONE
}
fun MaterialButton.show(){
    visibility = View.VISIBLE
}
fun MaterialButton.hide(){
    visibility = View.GONE
}
fun View.snackbar(message: String){
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).also { snackbar ->
        snackbar.setAction("Ok"){
            snackbar.dismiss()
        }
    }.show()
}
