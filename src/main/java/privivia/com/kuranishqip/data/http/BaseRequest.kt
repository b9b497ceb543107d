/*
 * Helps subclasses turn Retrofit responses into plain results. apiRequest returns the body when
 * the status is 2xx and otherwise throws ApiException, so callers only handle the success type or
 * an exception.
 */
package privivia.com.kuranishqip.data.http

import privivia.com.kuranishqip.data.exceptions.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class BaseRequest {
    suspend fun <T: Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()

        if(response.isSuccessful) {
            return response.body()!!
        } else {
            var error = ""
            val errorBody = response.errorBody()?.string()

            // The message is the JSON msg field, then a newline, then the status code. For
            // example, a 404 with body {"msg":"Not found"} gives "Not found\nError Code: 404", and
            // a non-JSON body gives "\nError Code: 404".
            errorBody?.let {
                try {
                    val jsonObject = JSONObject(it)
                    error = jsonObject.getString("msg")
                } catch (e: JSONException) {
                    // Ignore
                }

                error += "\n"
            }

            error += "Error Code: ${response.code()}"
            throw ApiException(error)
        }
    }
}
