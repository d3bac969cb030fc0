package app.detection.card

import app.imaging.DetectBizCardCoroutine
import app.imaging.DetectedImage
import app.imaging.FrameInput
import app.imaging.Rotation
import com.welrerio.smartcapture.AutoBizCardDetector

class AutoDetectorHolder(val detector: AutoBizCardDetector, val cardState: ManualBizCardDetector) {

    fun setMinLongEdgeRatio(ratio: Float) {
        // Passes the native pointer, so the detector must still hold a live native instance.
        AutoBizCardDetector.nativeSetMinLongEdgeRatio(detector.nativePtr, ratio)
    }

    /** The detector's minimum long edge, as a ratio of the preview width. */
    var minLongEdgeRatio: Float
        get() = AutoBizCardDetector.nativeGetMinLongEdgeRatio(detector.nativePtr)
        @JvmName("assignMinLongEdgeRatio") set(value) = setMinLongEdgeRatio(value)

    /**
     * Manual mode takes the whole frame as the card; auto mode runs the native detector on it.
     */
    fun detect(mode: CaptureMode, frame: FrameInput): DetectedImage = when (mode) {
        CaptureMode.MANUAL -> cardState.detect(frame)
        CaptureMode.AUTO -> DetectBizCardCoroutine(detector, frame)
    }

    /** The auto detector reads frames turned by [rotation]. */
    fun setAutoDetectorRotation(rotation: Rotation) {
        detector.rotation = rotation
        AutoBizCardDetector.nativeSetRotation(detector.nativePtr, rotation.value)
    }
}
