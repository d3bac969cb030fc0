/*
 * Controls the flash mode of a legacy camera. CameraFlashController changes the mode only when its
 * configured mode appears in the camera's supported list; otherwise each call does nothing.
 * NoOpFlashController always reports OFF and ignores all calls.
 */
package camera3

import android.hardware.Camera
import java.io.IOException

internal val FLASH_MODES = arrayOf(
    Camera.Parameters.FLASH_MODE_TORCH,
    Camera.Parameters.FLASH_MODE_AUTO,
    Camera.Parameters.FLASH_MODE_ON,
    Camera.Parameters.FLASH_MODE_RED_EYE
)

interface FlashController {

    fun turnOff()

    fun getMode(): FlashMode

    fun turnOn()

    fun setAuto()

    enum class FlashMode {
        ON,
        OFF,
        AUTO;

        companion object
    }
}

class NoOpFlashController : FlashController {

    /**
     * Always reports OFF, whatever the camera is doing.
     */
    override fun getMode(): FlashController.FlashMode = FlashController.FlashMode.OFF

    override fun turnOff() {}

    override fun turnOn() {}

    override fun setAuto() {}
}

/**
 * flashMode is the value turnOn writes. It must also be supported before turnOff or setAuto may
 * change anything.
 */
class CameraFlashController(
    private val camera: Camera,
    private val flashMode: String
) : FlashController {

    override fun getMode(): FlashController.FlashMode {
        return camera.parameters?.let {
            // Only AUTO and OFF map directly. Torch, red-eye and any other value are reported as
            // ON, and null parameters count as OFF.
            when(it.flashMode) {
                Camera.Parameters.FLASH_MODE_AUTO -> FlashController.FlashMode.AUTO
                Camera.Parameters.FLASH_MODE_OFF -> FlashController.FlashMode.OFF
                else -> FlashController.FlashMode.ON
            }
        } ?: FlashController.FlashMode.OFF
    }

    override fun turnOff() {
        getFlashParameters()?.let {
            it.flashMode = Camera.Parameters.FLASH_MODE_OFF
            try {
                // Writing the parameters back applies the change. A RuntimeException from the
                // camera is rethrown as IOException, so callers see only that type.
                camera.parameters = it
            } catch (e: RuntimeException) {
                throw IOException("Cannot change flash mode.", e)
            }
        }
    }

    override fun turnOn() {
        getFlashParameters()?.let {
            it.flashMode = flashMode
            try {
                camera.parameters = it
            } catch (e: RuntimeException) {
                throw IOException("Cannot change flash mode.", e)
            }
        }
    }

    override fun setAuto() {
        getFlashParameters()?.let {
            it.flashMode = Camera.Parameters.FLASH_MODE_AUTO
            try {
                camera.parameters = it
            } catch (e: RuntimeException) {
                throw IOException("Cannot change flash mode.", e)
            }
        }
    }

    /**
     * Returns null when the parameters are null, the supported list is null, or the list lacks
     * flashMode.
     */
    private fun getFlashParameters(): Camera.Parameters? {
        val parameters = camera.parameters ?: return null
        return parameters.supportedFlashModes?.let {
            if (flashMode in it) parameters else null
        }
    }
}
