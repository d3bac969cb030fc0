/*
 * Checks where ManualBizCardDetector places its single card region for a frame of a given size and
 * rotation; no pixel data is passed, so the result rests on the dimensions and rotation alone.
 */
package app.detection.card

import android.graphics.Point
import app.imaging.FrameInput
import app.imaging.Rotation
import org.junit.Assert.assertEquals
import org.junit.Test

class ManualDetectTest {
    private fun frame(width: Int, height: Int) = FrameInput(ByteArray(0), width, height, FrameInput.FrameSource.FROM_PREVIEW)

    @Test
    fun aPortraitFrameGetsACenteredCardAsWideAsTheFrame() {
        val detected = ManualBizCardDetector().detect(frame(480, 640))
        val region = detected.regions.single()
        assertEquals(480, detected.width)
        assertEquals(640, detected.height)
        // The card spans the full 480 width and is 290 tall, centred: top 320 - 145 = 175, bottom
        // 320 + 145 = 465.
        assertEquals(Point(0, 175), region.leftTop)
        assertEquals(Point(480, 465), region.rightBottom)
        assertEquals(Point(240, 320), region.center)
        assertEquals(480, region.width)
        assertEquals(290, region.height)
    }

    @Test
    fun aQuarterTurnSwapsTheFrameSidesBeforeTheRegionIsTaken() {
        // With a quarter turn, a 640 x 480 frame is treated as 480 x 640, so the region equals the
        // portrait case.
        val detector = ManualBizCardDetector().apply { rotation = Rotation.CLOCK_WISE_90 }
        val detected = detector.detect(frame(640, 480))
        assertEquals(480, detected.width)
        assertEquals(640, detected.height)
        assertEquals(Point(0, 175), detected.regions.single().leftTop)
    }

    @Test
    fun aLandscapeFrameKeepsTheCardInsideTheShortEdge() {
        val region = ManualBizCardDetector().detect(frame(640, 480)).regions.single()
        // Unrotated landscape: the region is 290 wide and the full 480 tall, centred on x 320, so
        // it runs from 175 to 465.
        assertEquals(Point(175, 0), region.leftTop)
        assertEquals(Point(465, 480), region.rightBottom)
    }
}
