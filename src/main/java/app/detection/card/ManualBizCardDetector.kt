/*
 * Holds the rotation that the detect extension reads to swap frame sides, and wraps that
 * extension's single card region as a DetectedImage.
 */
package app.detection.card

import app.imaging.DetectedImage
import app.imaging.Region
import app.imaging.Rotation

class ManualBizCardDetector {

    /**
     * Record the [Rotation] type recently.
     */
    var rotation: Rotation = Rotation.CLOCK_WISE_0

    class DetectedFrame(override val width: Int, override val height: Int, region: Region) : DetectedImage {
        private val points: List<Region> = listOf(region)

        override fun resize(width: Int, height: Int): DetectedImage {
            // The factor is new width over old width, e.g. 540 / 1080 = 0.5; height plays no part.
            val detectedRegion = points[0].scale(width.toFloat() / this.width)
            return DetectedFrame(width, height, detectedRegion)
        }

        override val regions: List<Region> get() = points
    }
}
