package validation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches an image by URL for saving (the QR code image that is shared as a file). Blocking: call
 * it off the main thread.
 */
class UrlValidator {

    /**
     * Downloads the image at [url] and scales it to [width] x [height] pixels. A response other
     * than 200 or a body that is no image throws IOException.
     */
    @Throws(IOException::class)
    fun loadBitmap(url: String, width: Int, height: Int): Bitmap {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("not an image: $url")
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        } finally {
            connection.disconnect()
        }
    }
}
