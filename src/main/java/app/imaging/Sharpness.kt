package app.imaging

import com.welrerio.smartcapture.ImageProcessor

/**
 * Sharpness of a preview frame as scored by the native blur check; higher is sharper.
 */
fun ImageProcessor.measureSharpness(input: FrameInput): Int = BlurScoreCoroutine(this, input)
