/*
 * Adjuster that switches the flash off, leaving the parameters unchanged when the camera lists no
 * supported flash modes.
 */
package camera3

import android.hardware.Camera

/**
 * Sets [Camera.Parameters.FLASH_MODE_OFF] flash mode.
 */
class FlashOffAdjuster : CameraParamsAdjuster {

    override fun adjust(parameters: Camera.Parameters): Camera.Parameters {
        parameters.supportedFlashModes ?: return parameters
        parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
        return parameters
    }
}
