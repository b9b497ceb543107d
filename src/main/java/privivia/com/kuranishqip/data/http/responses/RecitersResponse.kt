/*
 * Gson model of the reciters response, mapping its reciters JSON array onto Reciter entities.
 */
package privivia.com.kuranishqip.data.http.responses

import com.google.gson.annotations.SerializedName
import privivia.com.kuranishqip.data.db.entity.Reciter

data class RecitersResponse(
    @SerializedName(value = "reciters")
    val reciters: List<Reciter>
)
