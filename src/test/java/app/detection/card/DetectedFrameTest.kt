/*
 * Checks that DetectedFrame.resize scales the frame size and its regions to a new size.
 */
package app.detection.card

import android.graphics.Point
import app.imaging.Region
import org.junit.Assert.assertEquals
import org.junit.Test

class DetectedFrameTest {
    @Test
    fun resizeScalesTheRegionByTheWidthRatio() {
        val region = Region(Point(100, 200), Point(300, 200), Point(300, 400), Point(100, 400), Point(200, 300), 200, 200)
        // Width ratio 500 / 1000 = 0.5: leftTop (100, 200) becomes (50, 100), center (200, 300)
        // becomes (100, 150), and width 200 becomes 100.
        val resized = ManualBizCardDetector.DetectedFrame(1000, 2000, region).resize(500, 1000)
        assertEquals(500, resized.width)
        assertEquals(1000, resized.height)
        val r = resized.regions.single()
        assertEquals(Point(50, 100), r.leftTop)
        assertEquals(Point(100, 150), r.center)
        assertEquals(100, r.width)
    }
}
