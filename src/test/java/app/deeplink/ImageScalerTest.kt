/*
 * Checks how ImageScaler.ExifOrientation reads EXIF orientation tag values.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ImageScalerTest {
    @Test
    fun exifValuesGiveTheTurnThatMakesTheImageUpright() {
        // In EXIF, 6 needs a 90-degree turn and 8 a 270-degree turn to be upright, and 5 adds a
        // mirror flip.
        assertEquals(ImageScaler.ExifOrientation.Rotate90, ImageScaler.ExifOrientation.fromExifValue(6))
        assertEquals(270f, ImageScaler.ExifOrientation.fromExifValue(8).angle)
        assertTrue(ImageScaler.ExifOrientation.fromExifValue(5).mirrored)
    }

    @Test
    fun exifValuesOutsideOneToEightReadAsIdentity() {
        // 0 and 9 lie outside the tag's 1 to 8 range and read as Identity instead of throwing.
        assertEquals(ImageScaler.ExifOrientation.Identity, ImageScaler.ExifOrientation.fromExifValue(0))
        assertEquals(ImageScaler.ExifOrientation.Identity, ImageScaler.ExifOrientation.fromExifValue(9))
    }
}
