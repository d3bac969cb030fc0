/*
 * Suspends for 350 ms in the caller's coroutine, then launches onFinished on the main dispatcher
 * within this scope.
 */
package app.ui.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public suspend fun CoroutineScope.stopAnimation(onFinished: () -> Unit): Unit {
    delay(350)
    launch(Dispatchers.Main) { onFinished() }
}
