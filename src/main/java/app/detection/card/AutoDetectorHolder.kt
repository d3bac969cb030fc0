package app.detection.card

import com.welrerio.smartcapture.AutoBizCardDetector

internal class AutoDetectorHolder(val detector: AutoBizCardDetector, val cardState: ManualBizCardDetector) {

    fun setMinLongEdgeRatio(ratio: Float) {
        // Passes the native pointer, so the detector must still hold a live native instance.
        AutoBizCardDetector.nativeSetMinLongEdgeRatio(detector.nativePtr, ratio)
    }
}
