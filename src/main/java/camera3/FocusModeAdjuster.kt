/*
 * Switches camera parameters to the most preferred focus mode the device supports, and resets
 * focus areas for the modes that use them.
 */
package camera3

import android.hardware.Camera

class FocusModeAdjuster : CameraParamsAdjuster {

    /**
     * Order is preference, so the first entry the device lists wins: a device offering only auto
     * and fixed gets auto.
     */
    private val supportedModes = arrayOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_MACRO,
            Camera.Parameters.FOCUS_MODE_FIXED
    )

    override fun adjust(parameters: Camera.Parameters): Camera.Parameters {
        val m = parameters.focusMode.orEmpty()
        // A null supported list becomes an empty set, which leaves candidate null and the mode
        // unchanged.
        val candidate = parameters.supportedFocusModes
                ?.toSet()
                .orEmpty()
                .let { supported ->
                    supportedModes.firstOrNull { supported.contains(it) }
                }
        when (candidate) {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_MACRO -> {
                // Focus areas are reset to null only when the device allows at least one area.
                // Fixed mode and a null candidate skip this step.
                if (parameters.maxNumFocusAreas > 0) {
                    parameters.focusAreas = null
                }
            }
        }
        if (candidate != null && candidate != m) {
            parameters.focusMode = candidate
        }
        return parameters
    }
}
