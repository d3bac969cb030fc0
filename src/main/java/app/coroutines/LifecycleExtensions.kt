/*
 * Collects a flow only while a lifecycle stays at or above a given state.
 */
package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects this flow whenever [lifecycle] is at least in [state].
 */
fun <T> Flow<T>.launchIn(lifecycle: Lifecycle, state: Lifecycle.State): Job {
    return lifecycle.coroutineScope.launch {
        // Collection is cancelled below the state and restarted fresh on re-entry.
        lifecycle.repeatOnLifecycle(state) { this@launchIn.collect() }
    }
}
