/*
 * Declares callbacks for a reciter load: start, success with a list, all or one fetched reciter,
 * and failure with a message.
 */
package privivia.com.kuranishqip.ui.listeners

import java.util.ArrayList

import privivia.com.kuranishqip.data.db.entity.Reciter

interface RecitersListener {
    fun onStarted()

    fun onSuccess(response: ArrayList<Reciter>)

    fun fetchedAllReciters(allReciters: List<Reciter>)
    fun fetchedReciterById(reciter: Reciter?)

    fun onFailure(message: String)
}
