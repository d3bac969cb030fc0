/*
 * Chooses a preview size and a picture size for the camera, preferring a pair with the same
 * height/width ratio. The SurfaceView dimensions must be set through setWidth and setHeight before
 * adjustParameters is called. Both lists are sorted and searched in two directions, and the better
 * match is kept. If neither search finds a match, each size falls back to the closest fit for the
 * view.
 */
package camera3

import android.hardware.Camera
import camerasize.CameraSizeComparator
import kotlin.math.abs

/**
 * Selects a preview size and a picture size with the same aspect ratio.
 */
internal class PreviewSizeConfigurator : CameraConfigurator {

    private var width: Int = 0
    private var height: Int = 0

    override fun adjustParameters(parameters: Camera.Parameters): Camera.Parameters {

        // Both dimensions start at 0, so calling this before the setters throws.
        if (width <= 0) throw IllegalStateException("Width of associated SurfaceView must be greater than zero.")
        if (height <= 0) throw IllegalStateException("Height of associated SurfaceView must be greater than zero.")

        val supportedPreview = parameters.supportedPreviewSizes
        val supportedPictures = parameters.supportedPictureSizes

        // If either list is missing, no size is set and the parameters are returned unchanged.
        val sizeToSet = if (supportedPreview == null || supportedPictures == null) {
            null
        } else {

            val previewSizes = supportedPreview.sortedWith(CameraSizeComparator)
            val pictureSizes = supportedPictures.sortedWith(CameraSizeComparator)

            var preferredPictureSize: Pair<Camera.Size, Camera.Size>? = null
            for (picSize in pictureSizes) {
                // Ratios match when they differ by less than 0.001. A 4000x3000 picture and a
                // 1440x1080 preview both give 0.75.
                val preferredSize = previewSizes.find {
                    abs(CameraHelper.getAspectRatio(it) - CameraHelper.getAspectRatio(picSize)) < 0.001
                }

                if (preferredSize != null) {
                    preferredPictureSize = Pair(preferredSize, picSize)
                    break
                }
            }

            var preferredPreviewSize: Pair<Camera.Size, Camera.Size>? = null
            for (prevSize in previewSizes) {
                val preferredSize = pictureSizes.find {
                    abs(CameraHelper.getAspectRatio(it) - CameraHelper.getAspectRatio(prevSize)) < 0.001
                }

                if (preferredSize != null) {
                    // Both searches store pairs as (preview, picture), so later code can treat
                    // them alike.
                    preferredPreviewSize = Pair(prevSize, preferredSize)
                    break
                }
            }

            // Any matching ratio is found by both searches, so either both pairs exist or neither
            // does.
            if (preferredPictureSize != null && preferredPreviewSize != null) {
                val preferred = listOf(preferredPictureSize, preferredPreviewSize)
                // Example: picture-first finds (1440x1080, 4000x3000) and preview-first finds
                // (1920x1080, 1920x1080). The picture widths differ, so the pair with the
                // 4000-wide picture wins. When picture widths are equal, the wider preview wins.
                if (preferredPictureSize.second.width == preferredPreviewSize.second.width) {
                    preferred.maxBy { it.first.width }
                } else {
                    preferred.maxBy { it.second.width }
                }
            } else if (preferredPreviewSize == null) {
                preferredPictureSize
            } else {
                preferredPreviewSize
            } ?: run {
                val psz = CameraHelper.findBestSize(supportedPreview, width, height)
                val pic = CameraHelper.findBestSize(supportedPictures, width, height)
                Pair(psz, pic)
            }
        }

        if (sizeToSet != null) {
            val (preSize, picSize) = sizeToSet
            parameters.setPreviewSize(preSize.width, preSize.height)
            parameters.setPictureSize(picSize.width, picSize.height)
        }

        return parameters
    }

    override fun setWidth(width: Int) {
        this.width = width
    }

    override fun setHeight(height: Int) {
        this.height = height
    }
}
