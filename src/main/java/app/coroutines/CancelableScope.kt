/*
 * Runs launched coroutines on the main dispatcher under one shared job, so one cancel call stops
 * them all.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CancelableScope : CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun cancel() = job.cancel(null)
}
