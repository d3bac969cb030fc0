package app.imaging

import android.graphics.BitmapFactory
import app.deeplink.ImageScaler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import scan.ImageCompressConfig
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Builds the upload body of a stored card image: the file is decoded, scaled down so its longer
 * side is at most the config's maxSize, and encoded again in the config's format and quality; the
 * body carries the config's MIME type. So the bytes sent are never the raw file.
 */
object ImageBodyFactory {

    @JvmStatic
    fun decodeImageFile(path: String, config: ImageCompressConfig): RequestBody {
        val decoded = BitmapFactory.decodeFile(path) ?: throw IOException("Cannot decode the image file $path")
        val scaled = ImageScaler.scale(decoded, ImageScaler.Config(config.maxSize.toFloat()), true)
        val bytes = ByteArrayOutputStream().use { out ->
            scaled.compress(config.format, config.quality, out)
            out.toByteArray()
        }
        return bytes.toRequestBody(config.mimeType.toMediaType())
    }
}
