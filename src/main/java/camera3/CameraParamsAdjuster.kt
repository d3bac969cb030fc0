/*
 * A contract for steps that edit camera parameters and return them.
 */
package camera3

import android.hardware.Camera

interface CameraParamsAdjuster {
    fun adjust(parameters: Camera.Parameters): Camera.Parameters
}
