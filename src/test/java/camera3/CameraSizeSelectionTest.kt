package camera3

import android.hardware.Camera
import camerasize.CameraSizeComparator
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraSizeSelectionTest {

    // Camera.Size is an inner class; its outer camera is not used by the size itself.
    private fun size(w: Int, h: Int): Camera.Size =
        Camera.Size::class.java.getDeclaredConstructor(Camera::class.java, Int::class.java, Int::class.java)
            .newInstance(null, w, h)

    @Test
    fun comparatorPutsTheLargestSizeFirst() {
        val sorted = listOf(size(640, 480), size(1920, 1080), size(1280, 720)).sortedWith(CameraSizeComparator)
        assertEquals(listOf(1920, 1280, 640), sorted.map { it.width })
    }

    @Test
    fun bestSizeMatchesTheViewRatioAndTheClosestHeight() {
        // A 1080x1920 view wants 16:9 sizes; of those, the one whose short side is nearest 1080
        // wins, and the 4:3 size is passed over.
        val best = CameraHelper.findBestSize(listOf(size(1280, 720), size(1440, 1080), size(1920, 1080)), 1080, 1920)
        assertEquals(1920, best.width)
        assertEquals(1080, best.height)
    }
}
