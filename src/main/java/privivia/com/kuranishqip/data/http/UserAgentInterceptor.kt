/*
 * OkHttp interceptor that sets a fixed User-Agent header on every request and checks connectivity
 * before sending. The check runs before chain.proceed, so with no usable network it throws
 * NoInternetException, an IOException. OkHttp passes that exception back to the caller and makes
 * no network attempt. The exception text comes from a string resource.
 */
package privivia.com.kuranishqip.data.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import privivia.com.kuranishqip.R
import privivia.com.kuranishqip.data.exceptions.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(context: Context): Interceptor {

    /**
     * Only the application context is kept, so the interceptor does not hold on to the Context
     * passed in.
     */
    private val applicationContext = context.applicationContext
    private val userAgent = "privivia.com.kuranishqip"

    override fun intercept(chain: Interceptor.Chain): Response {
        val mainRequest = chain
            .request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()

        if(!isInternetAvailable())
           throw NoInternetException(applicationContext.getString(R.string.no_internet_connection))

        return chain.proceed(mainRequest)
    }

    private fun isInternetAvailable(): Boolean {
        // Stays false when the connectivity service is unavailable, which means requests are
        // refused.
        var result = false
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.let {
            // On API 23 and above, the active network counts only if it has a cellular or Wi-Fi
            // transport, so other transports alone, such as Ethernet, give false. Older versions
            // use the NetworkInfo available and connected flags instead.
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = it.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                connectivityManager.activeNetworkInfo?.run {
                    this.isAvailable && this.isConnected
                } ?: false
            }
        }
        return result
    }
}
