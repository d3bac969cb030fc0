package app.imaging

import com.welrerio.smartcapture.ImageProcessor

/**
 * Scores sharpness of the raw frame in native code using the processor's native handle.
 */
fun BlurScoreCoroutine(processor: ImageProcessor, input: FrameInput)
    = ImageProcessor.calcBlurScore(processor.nativePtr, input.data, input.width, input.height)
