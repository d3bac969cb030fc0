package app.detection.card

import app.imaging.DetectedImage
import app.imaging.Region

/**
 * What the capture screens know of a card in the current frame.
 */
sealed class CardDetectionState {

    /**
     * One card region, in the coordinates of an image [width] by [height] (the manual capture's
     * on-screen frame turned into picture coordinates).
     */
    data class DetectedCard(
        override val width: Int,
        override val height: Int,
        val region: Region
    ) : CardDetectionState(), DetectedImage {

        override val regions: List<Region> get() = listOf(region)

        /** The same card in an image [width] by [height]: the region is scaled by the width ratio. */
        override fun resize(width: Int, height: Int): DetectedImage =
            DetectedCard(width, height, region.scale(width.toFloat() / this.width))
    }

    companion object {
        /**
         * The sequential scan's card: the visible part of the preview, turned into picture
         * coordinates, taken as one card region (the same shape as [DetectedCard]).
         */
        @Suppress("FunctionName")
        fun DetectedFrame(width: Int, height: Int, region: Region): DetectedImage = DetectedCard(width, height, region)
    }
}
