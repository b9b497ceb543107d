/*
 * Declares the Retrofit service that fetches the reciters list and builds it through an invoke
 * operator, so API(interceptor) reads like a constructor call. The api.base.url system property,
 * when set, replaces the default base URL and also adds cleartext HTTP to the allowed connections.
 * Every call passes through the given interceptor, and Gson maps the JSON body onto
 * RecitersResponse.
 */
package privivia.com.kuranishqip.data.http

import privivia.com.kuranishqip.data.http.responses.RecitersResponse
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

const val BASE_URL = "https://mp3quran.net/api/"

interface API {
    /**
     * The relative path is resolved against the base URL, so by default this requests the base URL
     * plus _english.json.
     */
    @GET("_english.json")
    suspend fun getReciters(): Response<RecitersResponse>

    companion object {
        operator fun invoke(userAgentInterceptor: UserAgentInterceptor): API {
            // Without the system property, only the modern TLS spec, limited to 1.2 and 1.3, is
            // allowed.
            val client = OkHttpClient.Builder()
                .connectionSpecs(
                    listOf(
                        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            // Use TLS 1.2 and 1.3.
                            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                            .build()
                    ) + listOfNotNull(ConnectionSpec.CLEARTEXT.takeIf { System.getProperty("api.base.url") != null })
                )
                .addInterceptor(userAgentInterceptor)
                .build()

            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("api.base.url") ?: BASE_URL)
                .build()
                .create(API::class.java)
        }
    }
}
