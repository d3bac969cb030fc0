/*
 * Chooses a preview size and a picture size for the legacy Camera API so that both share an aspect
 * ratio close to that of a surface whose width and height are set first. adjustParameters narrows
 * the supported lists to preferred ratios, caps picture sizes by the app's memory class, pairs
 * each picture size with a same-ratio preview size and lets SizeComparator pick the best pair.
 * When that yields nothing, findAdoptableSizePair searches the unfiltered lists.
 */
package camera

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.hardware.Camera
import camera3.CameraConfigurator
import camerasize.CameraSizeComparator
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max

class CameraPreviewConfigurator(val context: Context) : CameraConfigurator {
    companion object {
        /**
         * Scans picture sizes in the given order and returns the first preview size whose ratio
         * matches, as (preview, picture); throws IOException when no pair shares a ratio.
         */
        fun findAdoptableSizePair(pictureSizes: List<Camera.Size>, previewSizes: List<Camera.Size>, configurator: CameraPreviewConfigurator): Pair<Camera.Size, Camera.Size> {
            for (pictureSize in pictureSizes) {
                for (previewSize in previewSizes) {
                    if (configurator.isRatioClose(configurator.aspectRatio(previewSize), configurator.aspectRatio(pictureSize))) {
                        return Pair(previewSize, pictureSize)
                    }
                }
            }

            throw IOException("No adoptable camera resolution pair is found")
        }
    }

    private var width = 0
    private var height = 0

    override fun adjustParameters(parameters: Camera.Parameters): Camera.Parameters {
        // setWidth and setHeight must both be called with positive values before this; otherwise
        // check throws IllegalStateException.
        check(width > 0) { "Width of associated SurfaceView must be greater than zero." }
        check(height > 0) { "Height of associated SurfaceView must be greater than zero." }

        val previewSizes = parameters.supportedPreviewSizes.toList()
        val pictureSizes = parameters.supportedPictureSizes.toList()

        // Surface width over height is compared with aspectRatio, which is height over width, so a
        // 1080x1440 surface gives 0.75 and matches a 1440x1080 camera size.
        val ratio = width.toFloat() / height.toFloat()

        // The surface's own ratio is tried first, then the other of 0.75 and 0.5625; this list
        // order sets the ratio rank that SizeComparator scores.
        val requiredRatios = when {
            isRatioClose(ratio, 0.75f) -> arrayListOf(0.75f, 0.5625f)
            isRatioClose(ratio, 0.5625f) -> arrayListOf(0.5625f, 0.75f)
            else -> arrayListOf(ratio, 0.75f, 0.5625f)
        }

        // Sizes come out grouped in requiredRatios order, and sizes matching none of the ratios
        // are dropped.
        val adoptablePictureSizes = requiredRatios.flatMap { ratio ->
            pictureSizes.filter { isRatioClose(aspectRatio(it), ratio) }
        }

        val adoptablePreviewSizes = requiredRatios.flatMap { ratio ->
            previewSizes.filter { isRatioClose(aspectRatio(it), ratio) }
        }

        val cameraPreviewSize = if (adoptablePictureSizes.isEmpty() || adoptablePreviewSizes.isEmpty()) {
            findAdoptableSizePair(pictureSizes, previewSizes, this)
        } else {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // memoryClass values are in megabytes; above 128 the threshold below becomes 2700
            // pixels, otherwise 1800.
            val maxMemory = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }

            // Smallest picture size whose longer side reaches the memory-dependent threshold
            val threshold = 3f * if (maxMemory > 128) 900f else 600f
            val upperPictureSize = adoptablePictureSizes
                .filter { max(it.width, it.height) >= threshold }
                .minByOrNull { max(it.width, it.height) }

            val candidatePreviewSizes = adoptablePreviewSizes.sortedWith(CameraSizeComparator)

            // If no size reaches the threshold, every adoptable size stays; otherwise sizes whose
            // longer side exceeds that of the smallest qualifying size are dropped.
            val candidatePictureSizes = if (upperPictureSize == null) {
                adoptablePictureSizes.sortedWith(CameraSizeComparator)
            } else {
                val largestLimit = max(upperPictureSize.width, upperPictureSize.height)
                adoptablePictureSizes.filter { max(it.width, it.height) <= largestLimit }.sortedWith(CameraSizeComparator)
            }
            // Each picture size is paired with the first same-ratio preview size in comparator
            // order; picture sizes without one are skipped.
            val candidatePairs = candidatePictureSizes.mapNotNull { pictSz ->
                val candidatePrevSize = candidatePreviewSizes.firstOrNull { isRatioClose(aspectRatio(it), aspectRatio(pictSz)) }
                candidatePrevSize?.let { Pair(it, pictSz) }
            }

            if (candidatePairs.isEmpty()) {
                findAdoptableSizePair(pictureSizes, previewSizes, this)
            } else {
                // SizeComparator sorts by descending score, so first() is the pair with the
                // highest sum of preview ratio rank and weighted preview and picture areas.
                val sortedPairs = candidatePairs.sortedWith(SizeComparator(requiredRatios, this))
                sortedPairs.first()
            }
        }

        if (cameraPreviewSize != null) {
            parameters.setPreviewSize(cameraPreviewSize.first.width, cameraPreviewSize.first.height)
            parameters.setPictureSize(cameraPreviewSize.second.width, cameraPreviewSize.second.height)
        }

        return parameters
    }

    fun aspectRatio(size: Camera.Size): Float = size.height.toFloat() / size.width

    /**
     * Uses an absolute tolerance of 0.001, so 720/1280 and 1080/1920 both give 0.5625 and count as
     * equal.
     */
    fun isRatioClose(ratio: Float, other: Float): Boolean = abs(ratio - other) < 0.001

    override fun setHeight(height: Int) {
        this.height = height
    }

    override fun setWidth(width: Int) {
        this.width = width
    }

}
