/*
 * Turns a chosen compression type into the matching Bitmap format and MIME type, carried with
 * quality and maximum size, and groups the capture-mode and card-type enums used by scanning.
 */
package scan

import android.graphics.Bitmap

class ImageCompressConfig(
    compressType: CompressType,
    val quality: Int,
    val maxSize: Int
) {
  val format = when (compressType) {
    CompressType.JPEG -> Bitmap.CompressFormat.JPEG
    CompressType.WEBP -> Bitmap.CompressFormat.WEBP
  }

  val mimeType = when (compressType) {
    CompressType.JPEG -> "image/jpeg"
    CompressType.WEBP -> "image/webp"
  }

  enum class CaptureMode {
    MANUAL_CAPTURE,
    SMART_CAPTURE,
    SEQUENTIAL_SCAN,
    QUICK_SCAN,
  }

  enum class CardType{
    PROFILE_CARD,
    FRIEND_CARD,
  }

  enum class CompressType {
    JPEG,
    WEBP;

    companion object {
      // Falls back to JPEG for unknown names
      @JvmStatic
      fun of(name: String): CompressType {
        // The name must match exactly, case included, so "webp" in lowercase yields JPEG and only
        // "WEBP" yields WEBP.
        return values().firstOrNull { it.name == name } ?: JPEG
      }
    }
  }
}
