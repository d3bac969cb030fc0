package app.imaging

import com.welrerio.smartcapture.ImageProcessor

/**
 * Encodes every region with the given size and quality in one native call, then wraps the result.
 */
fun SaveRegionsCoroutine(processor: ImageProcessor, data: ByteArray, sampling: DetectedImage, size: Float, quality: Int)
    = ImageProcessor.saveImagesExtractedByRegion(processor.nativePtr, data, ImageProcessor.flattenQuads(processor, sampling), size, quality).toList()
