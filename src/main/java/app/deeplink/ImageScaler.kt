package app.deeplink

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Decodes images scaled down to the size they are shown or sent at, turns them upright from their
 * EXIF orientation, rotates them, and writes them to files.
 */
object ImageScaler {

    /** Clockwise turns. */
    enum class Rotation(val degrees: Float) {
        Rotate90(90f),
        Rotate180(180f),
        Rotate270(270f)
    }

    /**
     * The EXIF orientation values 1 to 8: the clockwise angle that turns the stored image upright,
     * and whether it must also be mirrored.
     */
    enum class ExifOrientation(val exifValue: Int, val angle: Float, val mirrored: Boolean) {
        Identity(1, 0f, false),
        FlipHorizontal(2, 0f, true),
        Rotate180(3, 180f, false),
        FlipVertical(4, 180f, true),
        Transpose(5, 90f, true),
        Rotate90(6, 90f, false),
        Transverse(7, 270f, true),
        Rotate270(8, 270f, false);

        companion object {
            /** Unknown values, such as 0 for "undefined", read as Identity. */
            @JvmStatic
            fun fromExifValue(value: Int): ExifOrientation = values().firstOrNull { it.exifValue == value } ?: Identity
        }
    }

    /** The stored size of an image and its orientation, read without decoding its pixels. */
    class ImageScaleInfo(val width: Int, val height: Int, val orientation: ExifOrientation)

    /** Scaling for already decoded bitmaps: the longer side ends at most maxSize pixels. */
    class Config(val maxSize: Float)

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun rotate(bitmap: Bitmap, rotation: Rotation, recycle: Boolean): Bitmap =
        transform(bitmap, Matrix().apply { postRotate(rotation.degrees) }, recycle)

    @JvmStatic
    fun applyOrientation(bitmap: Bitmap, orientation: ExifOrientation, recycle: Boolean): Bitmap {
        if (orientation == ExifOrientation.Identity) return bitmap
        val matrix = Matrix().apply {
            postRotate(orientation.angle)
            if (orientation.mirrored) postScale(-1f, 1f)
        }
        return transform(bitmap, matrix, recycle)
    }

    /** Identity on any read failure, so an image without EXIF data is left as stored. */
    @JvmStatic
    fun readOrientation(context: Context, uri: Uri): ExifOrientation = try {
        context.contentResolver.openInputStream(uri)?.use {
            ExifOrientation.fromExifValue(ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1))
        } ?: ExifOrientation.Identity
    } catch (e: IOException) {
        ExifOrientation.Identity
    }

    @JvmStatic
    fun readScaleInfo(context: Context, uri: Uri): ImageScaleInfo {
        val bounds = readBounds(context.contentResolver, uri)
        return ImageScaleInfo(bounds.outWidth, bounds.outHeight, readOrientation(context, uri))
    }

    /**
     * Decodes the image at uri at the given width, keeping its aspect ratio; a width of 0 or less
     * (a view not laid out yet) decodes it at its stored size.
     */
    @JvmStatic
    fun decodeScaled(contentResolver: ContentResolver, uri: Uri, width: Int): Bitmap {
        val bounds = readBounds(contentResolver, uri)
        if (width <= 0 || bounds.outWidth <= 0) return decode(contentResolver, uri, 1)
        val decoded = decode(contentResolver, uri, sampleSize(bounds.outWidth.toFloat(), width.toFloat()))
        val height = (decoded.height.toLong() * width / decoded.width).toInt().coerceAtLeast(1)
        return if (decoded.width == width) decoded else replace(decoded, Bitmap.createScaledBitmap(decoded, width, height, true))
    }

    /** Decodes with the longer side at most maxSize, then turns it upright. */
    @JvmStatic
    fun decodeScaled(contentResolver: ContentResolver, uri: Uri, maxSize: Float, orientation: ExifOrientation): Bitmap {
        val bounds = readBounds(contentResolver, uri)
        return decodeWithin(contentResolver, uri, bounds.outWidth, bounds.outHeight, maxSize, orientation)
    }

    @JvmStatic
    fun decodeScaledBitmap(contentResolver: ContentResolver, uri: Uri, width: Int): Bitmap = decodeScaled(contentResolver, uri, width)

    @JvmStatic
    fun decodeScaledBitmap(contentResolver: ContentResolver, uri: Uri, maxSize: Float, info: ImageScaleInfo): Bitmap =
        decodeWithin(contentResolver, uri, info.width, info.height, maxSize, info.orientation)

    /** path is the image's URI as a string. */
    @JvmStatic
    fun loadScaledBitmap(contentResolver: ContentResolver, path: String, width: Int): Bitmap =
        decodeScaled(contentResolver, Uri.parse(path), width)

    /** Scales the bitmap down so its longer side is at most config.maxSize; a smaller one is kept. */
    @JvmStatic
    fun scale(bitmap: Bitmap, config: Config, recycle: Boolean): Bitmap {
        val longSide = max(bitmap.width, bitmap.height).toFloat()
        if (longSide <= config.maxSize) return bitmap
        val ratio = config.maxSize / longSide
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).roundToInt().coerceAtLeast(1), (bitmap.height * ratio).roundToInt().coerceAtLeast(1), true)
        if (recycle && scaled !== bitmap) bitmap.recycle()
        return scaled
    }

    /**
     * Rewrites the image at uri upright and with its longer side at most maxSize, as JPEG. Runs on
     * subscription, emits once and completes.
     */
    @JvmStatic
    fun scale(context: Context, uri: Uri, maxSize: Float): Observable<Unit> = Observable.fromCallable {
        val bitmap = decodeScaled(context.contentResolver, uri, maxSize, readOrientation(context, uri))
        val out = context.contentResolver.openOutputStream(uri, "w") ?: throw IOException("cannot write $uri")
        out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        bitmap.recycle()
    }

    /** Writes the bitmap to file in format, then recycles it: it must not be used afterwards. */
    @JvmStatic
    fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat) {
        FileOutputStream(file).use { bitmap.compress(format, JPEG_QUALITY, it) }
        bitmap.recycle()
    }

    @JvmStatic
    fun writeToFile(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat) = writeBitmap(file, bitmap, format)

    @JvmStatic
    fun save(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat) = writeBitmap(file, bitmap, format)

    private const val JPEG_QUALITY = 90

    private fun decodeWithin(contentResolver: ContentResolver, uri: Uri, width: Int, height: Int, maxSize: Float, orientation: ExifOrientation): Bitmap {
        val longSide = max(width, height).toFloat()
        val decoded = decode(contentResolver, uri, if (longSide > 0) sampleSize(longSide, maxSize) else 1)
        return applyOrientation(scale(decoded, Config(maxSize), true), orientation, true)
    }

    /** The largest power of two that keeps the decoded size at or above the target. */
    private fun sampleSize(source: Float, target: Float): Int {
        var size = 1
        while (target > 0 && source / (size * 2) >= target) size *= 2
        return size
    }

    private fun readBounds(contentResolver: ContentResolver, uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return options
    }

    private fun decode(contentResolver: ContentResolver, uri: Uri, sampleSize: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("cannot decode $uri")
    }

    private fun transform(bitmap: Bitmap, matrix: Matrix, recycle: Boolean): Bitmap {
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (recycle && result !== bitmap) bitmap.recycle()
        return result
    }

    private fun replace(old: Bitmap, new: Bitmap): Bitmap {
        if (new !== old) old.recycle()
        return new
    }
}
