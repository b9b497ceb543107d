/*
 * Provides a lazy delegate whose Deferred runs its block once, when first started or awaited.
 */
package privivia.com.kuranishqip.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <T> lazyDeferred(block: suspend CoroutineScope.() -> T): Lazy<Deferred<T>> {
    return lazy {
        // With LAZY start nothing runs until await or start; GlobalScope ties the job to no
        // lifecycle.
        GlobalScope.async(start = CoroutineStart.LAZY) {
            block.invoke(this)
        }
    }
}
