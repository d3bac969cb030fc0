package camera3

import android.hardware.Camera

/**
 * Hands the result of an auto-focus run in continuous focus mode to [callback].
 */
class ContinuousFocusCallbackAdapter(private val callback: (Boolean, Camera) -> Unit) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        callback(success, camera)
    }
}

/**
 * Hands the result of an auto-focus run in auto or macro focus mode to [callback].
 */
class AutoFocusCallbackAdapter(private val callback: (Boolean, Camera) -> Unit) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        callback(success, camera)
    }
}
