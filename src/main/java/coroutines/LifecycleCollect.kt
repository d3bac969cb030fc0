package coroutines

import androidx.lifecycle.Lifecycle
import app.coroutines.launchIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects [flow] whenever [lifecycle] is at least in [state]. */
fun <T> collectOnLifecycle(flow: Flow<T>, lifecycle: Lifecycle, state: Lifecycle.State): Job =
    flow.launchIn(lifecycle, state)
