/*
 * Glide bitmap transformation that crops an image to a circle and strokes a border around it.
 * transform first draws a filled circle, then paints the source through it with SRC_IN so only
 * pixels inside the circle stay, then strokes the border on the same circle. The output bitmap is
 * enlarged by the border width on every side so the ring has room. updateDiskCacheKey feeds the
 * class name and both constructor values into the digest, which keeps cached results for different
 * borders apart.
 */
package net.dorviria.circlecrop

import kotlin.text.Charsets
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

internal class CircleCropTransformation constructor(private val borderWidth: Float = 0F,
                                                    private val borderColor: Int = 0xFFFFFFFF.toInt()) : BitmapTransformation() {
    companion object {
        /**
         * ディスクキャッシュのキーに使うクラス名のバイト列
         */
        val idBytes = CircleCropTransformation::class.java.name.toByteArray(Charsets.UTF_8)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Both values are written in full, so any difference in width or color
        // gives a different cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With a borderWidth of 3.5 this is 7, the total added to each output dimension.
        val borderDiffer = (borderWidth * 2).toInt()
        // The circle fits the shorter side, so a 200x120 request gives a diameter of 120 and a
        // radius of 60.
        val size = Math.min(outWidth, outHeight)
        val radius = Math.min(size / 2, size / 2).toFloat()
        // The centre is moved in by the border width so the image sits inside the margin; with
        // size 120 and border 4, x and y are 64 in a 128-pixel bitmap.
        val x = (size / 2).toFloat() + borderWidth
        val y = (size / 2).toFloat() + borderWidth
        val width = size + borderDiffer // 幅をボーダーの幅に合わせる。
        val height = size + borderDiffer // 高さをボーダーの幅に合わせる。
        val result = pool[width, height, Bitmap.Config.ARGB_8888] // ボーダーを含めたサイズの透明で書き込み可能なbitmapを生成する。
        val paint = Paint()
        val canvas = Canvas(result)

        // draw transparent background
        canvas.drawARGB(0, 0, 0, 0)

        // create circle mask
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, radius, paint)

        // composite (SRC_IN = show source image if target has non-alpha)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            toTransform,
            Rect(0, 0, toTransform.width, toTransform.height), // 変換元となる画像の大きさ
            Rect(borderWidth.toInt(), borderWidth.toInt(), size + borderWidth.toInt(), size + borderWidth.toInt()), // 変換後の画像を配置するbitmap上での位置
            paint
        ) // ボーダーのサイズに合わせて変換元の画像を書き込む

        // draw border
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        // The stroke is centred on the radius, so half the border covers the image edge and half
        // falls in the margin.
        paint.strokeWidth = borderWidth
        canvas.drawCircle(x, y, radius, paint)

        return result
    }
}
