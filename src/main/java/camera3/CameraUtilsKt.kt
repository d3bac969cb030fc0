package camera3

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] in [context]; when [fps] is given, returns no sooner than one frame interval.
 */
suspend fun fpsLimited(context: CoroutineContext, fps: Float?, block: suspend () -> Unit) {
    // The timer starts before the block, so block time counts toward the frame interval; 30 fps
    // gives a 33 ms minimum.
    val fpsTimer = fps?.let {
        GlobalScope.launch(Dispatchers.Default, start = CoroutineStart.DEFAULT) {
            delay((1000 / it).toLong())
        }
    }
    withContext(context) { block() }
    // Waits out the remainder of the frame interval; without fps it returns as soon as the block
    // ends.
    fpsTimer?.join()
}

/**
 * Runs the camera's parameters through each adjuster in order and applies the result.
 */
fun CameraManager.applyAdjusters(camera: android.hardware.Camera, adjusters: Array<CameraParamsAdjuster>) {
    camera.parameters = adjusters.fold(camera.parameters) { params, adjuster -> adjuster.adjust(params) }
}
