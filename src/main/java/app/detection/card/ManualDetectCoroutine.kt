package app.detection.card

import android.graphics.Point
import app.imaging.FrameInput
import app.imaging.Region
import app.imaging.Rotation

internal fun ManualBizCardDetector.detect(input: FrameInput): ManualBizCardDetector.DetectedFrame {
    val width: Int
    val height: Int
    // width and height are swapped when rotated by 90 or 270 degrees
    val (w, h) = when (rotation) {
        Rotation.CLOCK_WISE_0, Rotation.CLOCK_WISE_180 -> input.width to input.height
        Rotation.CLOCK_WISE_90, Rotation.CLOCK_WISE_270 -> input.height to input.width
    }
    width = w
    height = h
    // Landscape frames are computed as portrait with the edges swapped, then mapped back.
    val detectedRegion = if (width < height) {
        frameRegion(width, height)
    } else {
        val region = frameRegion(height, width)
        val p1 = region.leftTop
        val top = p1.y
        // Mirrors the x position across the short edge, for example height 600, x 100, width 300
        // gives left 200.
        val left = height - p1.x - region.width
        val right = region.width + left
        val bottom = top + region.height
        rectRegion(left, top, right, bottom)
    }
    return ManualBizCardDetector.DetectedFrame(width, height, detectedRegion)
}

/**
 * In manual mode no card is searched for: the region is a business card (91 x 55) as wide as the
 * portrait frame, centered on it.
 */
private fun frameRegion(width: Int, height: Int): Region {
    val cardHeight = width * 55 / 91
    val top = (height - cardHeight) / 2
    return rectRegion(top, 0, top + cardHeight, width)
}

/**
 * The region of an upright rectangle: its four corners, its center and its size.
 */
private fun rectRegion(top: Int, left: Int, bottom: Int, right: Int): Region = Region(
    Point(left, top),
    Point(right, top),
    Point(right, bottom),
    Point(left, bottom),
    Point((left + right) / 2, (top + bottom) / 2),
    right - left,
    bottom - top
)
