package camera3

import android.hardware.Camera

/**
 * Configures camera parameters.
 */
interface CameraConfigurator {

    /**
     * Adjusts the given camera parameters and returns them.
     */
    fun adjustParameters(parameters: Camera.Parameters): Camera.Parameters

    /**
     * Provides the width of the associated SurfaceView.
     */
    fun setWidth(width: Int)

    /**
     * Provides the height of the associated SurfaceView.
     */
    fun setHeight(height: Int)
}
