/*
 * Holds device checks and the size and orientation math for the legacy camera API. The id of the
 * first back-facing camera is looked up once, on first use, and setCameraDisplayOrientation
 * combines that camera's sensor orientation with the display rotation. findBestSize matches
 * supported sizes to a view's aspect ratio. getAspectRatio gives the height-to-width ratio that
 * PreviewSizeConfigurator compares.
 */
package camera3

import android.hardware.Camera
import android.os.Build
import android.view.Surface
import android.view.WindowManager
import app.imaging.Rotation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraHelper {

    /**
     * Computed once; brand, manufacturer and model must all match exactly.
     */
    val isNexus5X: Boolean by lazy {
        "google" == Build.BRAND &&
        "LGE" == Build.MANUFACTURER &&
        "Nexus 5X" == Build.MODEL
    }

    @get:JvmName("displayRotationLazy")
    private val displayRotation by lazy {
        // A Nexus 5X gets 270 degrees; every other device gets 90.
        if (isNexus5X) Rotation.CLOCK_WISE_270 else Rotation.CLOCK_WISE_90
    }

    /**
     * Id of the first back-facing camera, or -1 if there is none.
     */
    private val frontCameraId by lazy {
        // Stays -1 when the device reports no cameras or none of them faces back.
        var result = -1
        (Camera.getNumberOfCameras() - 1).let { lastIndex ->
            if (lastIndex >= 0) for (id in 0..lastIndex) {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(id, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    result = id
                    return@let
                }
            }
        }
        result
    }

    /**
     * Picks the size whose aspect ratio matches the given dimensions and whose height is closest,
     * widening the tolerance until a match is found.
     */
    fun findBestSize(sizes: List<Camera.Size>, width: Int, height: Int): Camera.Size {
        // Orientation is ignored: for a 1080x1920 view, max is 1920 and min is 1080, so the target
        // ratio is about 1.778.
        val max = max(width, height)
        val min = min(width, height)
        var threshold = 0.05f
        var result: Camera.Size?
        do {
            val aspectRatio = max.toFloat() / min
            // Sizes are compared as width/height. For the 1080x1920 view, 1920x1080 passes with a
            // height distance of 0 and beats 1280x720, whose distance is 360.
            result = sizes.asSequence()
                .filter { abs(it.width.toFloat() / it.height - aspectRatio) <= threshold }
                .minByOrNull { abs(it.height - min) }
            // Each pass widens the tolerance by 0.05. A 4:3 size (ratio 1.333) only passes against
            // 1.778 after about nine widenings.
            threshold += 0.05f
        } while (result == null)
        return result
    }

    fun setCameraDisplayOrientation(
        windowManager: WindowManager,
        camera: Camera
    ) {
        // The return inside the inline let leaves setCameraDisplayOrientation itself, so nothing
        // is set when there is no camera id.
        frontCameraId.let { if (it == -1) return }
        val rotation = Camera.CameraInfo().let {
            Camera.getCameraInfo(frontCameraId, it)
            it
        }

        var degrees = 0
        // Any rotation value not listed leaves degrees at 0.
        when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        var result: Int
        if (rotation.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (rotation.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            // A sensor at 90 with the display at 90 gives (90 - 90 + 360) % 360 = 0. The +360
            // keeps the result from going negative.
            result = (rotation.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }

    fun getDisplayRotation(): Rotation = displayRotation

    /**
     * Height over width, so 1920x1080 gives 0.5625.
     */
    fun getAspectRatio(size: Camera.Size): Float = size.height.toFloat() / size.width
}
