package imaging

import android.graphics.Bitmap
import app.deeplink.ImageScaler
import scan.ImageCompressConfig
import java.io.ByteArrayOutputStream

/**
 * Turns a captured bitmap into the bytes that are uploaded: scaled so that its longer side is at
 * most the config's maxSize, turned clockwise by rotationAngle (0, 90, 180 or 270; any other value
 * leaves it as it is) and encoded in the config's format and quality. The caller's bitmap is
 * neither changed nor recycled.
 */
class BitmapCompressor {

    fun compressBitmapRotated(bitmap: Bitmap, config: ImageCompressConfig, rotationAngle: Int): ByteArray {
        val scaled = ImageScaler.scale(bitmap, ImageScaler.Config(config.maxSize.toFloat()), false)
        val rotation = ImageScaler.Rotation.values().firstOrNull { it.degrees == rotationAngle.toFloat() }
        val rotated = if (rotation == null) scaled else ImageScaler.rotate(scaled, rotation, scaled !== bitmap)
        val bytes = ByteArrayOutputStream().use { out ->
            rotated.compress(config.format, config.quality, out)
            out.toByteArray()
        }
        if (rotated !== bitmap) rotated.recycle()
        return bytes
    }

    companion object {
        @JvmStatic
        val instance = BitmapCompressor()
    }
}
