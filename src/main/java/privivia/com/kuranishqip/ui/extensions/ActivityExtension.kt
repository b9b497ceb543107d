/*
 * Reports whether the device has a usable network by asking the system ConnectivityManager. On API
 * 23 and above it checks network capabilities, and on older versions it checks NetworkInfo.
 */
package privivia.com.kuranishqip.ui.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isInternetAvailable(): Boolean {
    // Stays false when the connectivity service is missing, so a null manager reads as offline.
    var result = false
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi and cellular transports count, so a network that offers only Ethernet
            // returns false.
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            connectivityManager.run {
                connectivityManager.activeNetworkInfo?.run {
                    result = isAvailable && isConnected
                }
            }
        }
    }

    return result
}
