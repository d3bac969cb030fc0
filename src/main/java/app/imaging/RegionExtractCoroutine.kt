package app.imaging

import android.graphics.Bitmap
import com.welrerio.smartcapture.ImageProcessor
import org.opencv.android.Utils
import org.opencv.core.Mat

fun RegionExtractCoroutine(
    sampling: DetectedImage,
    processor: ImageProcessor,
    input: FrameInput): List<Bitmap> {
    // Allocates one empty Mat per region so native code can fill each in place through its
    // pointer.
    val images = sampling.regions.map { Mat() }
    val ptrs = images.map { it.nativeObj }.toLongArray()

    ImageProcessor.extractRegions(processor.nativePtr, input.data, input.width, input.height, input.type.value, ImageProcessor.flattenQuads(processor, sampling), ptrs)

    // Bitmap width comes from b() and height from a(), in that order, for the filled Mat.
    return images.map {
        val bitmap = Bitmap.createBitmap(it.cols(), it.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(it, bitmap)
        it.release()
        bitmap
    }
}
