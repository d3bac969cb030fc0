/*
 * Picks a focus strategy from the camera's current focus mode and hides it behind one interface,
 * so callers start and cancel focusing the same way for any mode. Continuous, auto and macro modes
 * stop any focus in progress, ask the camera to focus and pass the outcome to the callback. Fixed
 * or unknown modes report success at once.
 */
package camera3

import android.hardware.Camera

object CameraFocus {

    fun createFocusHandler(camera: Camera): FocusHandler {
        // Null parameters give a null mode, which falls through to the fixed handler.
        val m = camera.parameters?.focusMode
        return when (m) {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE -> ContinuousFocusHandler(camera)
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_MACRO -> AutoFocusHandler(camera)
            else -> FixedFocusHandler(camera)
        }
    }

    interface FocusHandler {
        fun startAutoFocus(callback: (Boolean, Camera) -> Unit)

        fun cancel()

    }

    class FixedFocusHandler(private val camera: Camera) : FocusHandler {
        override fun startAutoFocus(callback: (Boolean, Camera) -> Unit) {
            // The callback runs synchronously with true, since there is nothing to focus.
            return callback(true, camera)
        }

        override fun cancel() {

        }
    }

    class ContinuousFocusHandler(private val camera: Camera) : FocusHandler {
        override fun startAutoFocus(callback: (Boolean, Camera) -> Unit) {
            // A focus pass still running is stopped first, so that only the new request reaches
            // the callback.
            camera.cancelAutoFocus()
            try {
                camera.autoFocus(ContinuousFocusCallbackAdapter(callback))
            } catch (e: RuntimeException) {
                // If autoFocus throws, failure is reported straight away, so the caller still gets
                // exactly one answer.
                callback(false, camera)
            }
        }

        override fun cancel() {
            camera.cancelAutoFocus()
        }
    }

    class AutoFocusHandler(private val camera: Camera) : FocusHandler {
        override fun startAutoFocus(callback: (Boolean, Camera) -> Unit) {
            camera.cancelAutoFocus()
            try {
                camera.autoFocus(AutoFocusCallbackAdapter(callback))
            } catch (e: RuntimeException) {
                callback(false, camera)
            }
        }

        override fun cancel() {
            camera.cancelAutoFocus()
        }
    }
}
