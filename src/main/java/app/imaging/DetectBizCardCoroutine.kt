package app.imaging

import com.welrerio.smartcapture.AutoBizCardDetector

/**
 * Reported dimensions follow the detector rotation: a 640x480 frame at 90 or 270 degrees yields
 * width 480 and height 640.
 */
fun DetectBizCardCoroutine(detector: AutoBizCardDetector, input: FrameInput)
= AutoBizCardDetector.nativeProcess(detector.nativePtr, input.data, input.width, input.height).let {
    AutoBizCardDetector.DetectionResult(
        when (detector.rotation) {
            Rotation.CLOCK_WISE_0, Rotation.CLOCK_WISE_180 -> input.width to input.height
            Rotation.CLOCK_WISE_90, Rotation.CLOCK_WISE_270 -> input.height to input.width
        }.first,
        when (detector.rotation) {
            Rotation.CLOCK_WISE_0, Rotation.CLOCK_WISE_180 -> input.width to input.height
            Rotation.CLOCK_WISE_90, Rotation.CLOCK_WISE_270 -> input.height to input.width
        }.second,
        it
    )
}
