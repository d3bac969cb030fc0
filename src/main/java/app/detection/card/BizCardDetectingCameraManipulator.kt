/*
 * Camera preview frames pass through a fan-out actor that stores the latest frame and forwards it
 * without suspending to a card-detection actor limited to 5 fps and a sharpness actor limited to 1
 * fps. The latest frame and detection result sit in shared fields that onPictureTaken reads later.
 * A captured JPEG is therefore handled only after a detection with regions has been recorded.
 * Listener callbacks for detection results, and the preview restart after a capture, run on the
 * main dispatcher.
 */
package app.detection.card

import app.imaging.DetectedImage
import app.imaging.FrameInput
import app.imaging.measureSharpness
import camera3.CameraHelper
import camera3.CameraManager
import camera3.PreviewSize
import camera3.autoFocusCoroutine
import camera3.fpsLimited
import com.welrerio.smartcapture.ImageProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlin.math.max

class BizCardDetectingCameraManipulator(
    internal val cameraManager: CameraManager,
    private val bizCardDetector: AutoDetectorHolder,
    internal val imageProcessor: ImageProcessor,
    internal val coroutineScope: CoroutineScope
) {

    interface Listener {
        fun onPreviewSizeChanged(previousSize: PreviewSize, newSize: PreviewSize)
        fun onCameraStopped()
        fun onCameraReady()
        fun onBizCardDetected(mode: CaptureMode, image: DetectedImage)
        fun onFailedTakePicture()

        suspend fun onBlurStateChanged(blurred: Boolean)
        suspend fun checkDetectionResult(yuv: FrameInput, processor: ImageProcessor, result: DetectedImage, mode: CaptureMode): Boolean
        suspend fun onPictureTaken(yuv: FrameInput, processor: ImageProcessor, result: DetectedImage)
    }

    internal var enabled = true

    var listener: Listener? = null

    /**
     * A value of -1 means no sharpness reference yet. Afterwards it only grows, because each
     * measured frame is folded in with max.
     */
    private var maxSharpness = -1
    internal var detectionMode = CaptureMode.AUTO

    /**
     * Both fields are written by the actors on the default dispatcher and read by onPictureTaken.
     */
    private var currentCard: FrameInput? = null
    private var lastDetectionResult: DetectedImage? = null

    /**
     * The processor and the detector both take the display rotation once, at construction.
     */
    init {
        imageProcessor.setRotation(CameraHelper.getDisplayRotation())

        val imageRotation = CameraHelper.getDisplayRotation()

        bizCardDetector.setAutoDetectorRotation(imageRotation)
        bizCardDetector.cardState.rotation = imageRotation
    }

    internal var previewSize: PreviewSize? = null

    /**
     * Returns false with no side effects when there is no frame, no detection, or the detection
     * has no regions. Otherwise the onPictureTaken callback runs concurrently with the JPEG decode
     * and check. It returns true whatever the check yields.
     */
    suspend fun onPictureTaken(bitmap: ByteArray): Boolean {
        val camera = currentCard ?: return false

        val detection = lastDetectionResult ?: return false

        if (detection.regions.isEmpty()) {
            return false
        }

        coroutineScope.launch(Dispatchers.Default) {
            listener?.onPictureTaken(camera, imageProcessor, detection)
        }

        val check = coroutineScope.async(Dispatchers.Default) {
            PictureDecodeCoroutine(detection, bitmap)
        }.await()

        // The preview is restarted only when the listener accepted the check.
        coroutineScope.launch(Dispatchers.Main) {
            PictureCallbackCoroutine(check)
        }
        return true
    }

    internal val bizCardDetectionActor = coroutineScope.actor<FrameInput>(Dispatchers.Default) {
        for (frame in channel) {
            fpsLimited(coroutineContext, 5f) {
                // The mode is read once, so the callback reports the same mode that the detector
                // used.
                val mode = detectionMode
                val result = bizCardDetector.detect(mode, frame)
                lastDetectionResult = result

                coroutineScope.launch(Dispatchers.Main) {
                    listener?.onBizCardDetected(mode, result)
                }
            }
        }
    }

    internal val blurDetectionActor = coroutineScope.actor<FrameInput>(Dispatchers.Default) {
        for (frame in channel) {
            fpsLimited(coroutineContext, 1f) {
                val sharpness = imageProcessor.measureSharpness(frame)
                // Refocus until a sharpness reference exists, or when the frame got much blurrier than the best one
                if (maxSharpness < 0 || sharpness < (maxSharpness * 0.5f).toInt()) {
                    cameraManager.autoFocusCoroutine()
                }

                maxSharpness = max(maxSharpness, sharpness)
            }
        }
    }

    private suspend fun PictureDecodeCoroutine(detection: DetectedImage, bitmap: ByteArray): Boolean {
        val picture = FrameInput.fromJpeg(bitmap)
        // Without a listener the check is false, so the preview stays stopped.
        return listener?.checkDetectionResult(picture, imageProcessor, detection, detectionMode) ?: false
    }

    private fun PictureCallbackCoroutine(check: Boolean) {
        if (check) {
            cameraManager.startPreview()
        }
    }

    val cameraManagerListener = object : CameraManager.Listener {
        // Every preview frame is handed on to both the detection and the blur actor
        val previewActor = coroutineScope.actor<FrameInput>(Dispatchers.Default) {
            for (frame in channel) {
                currentCard = frame
                // trySend does not wait, so a frame is dropped for an actor that is still busy
                // with an earlier frame.
                bizCardDetectionActor.trySend(frame)
                blurDetectionActor.trySend(frame)
            }
        }

        override fun frames(): SendChannel<FrameInput> {
            return previewActor
        }

        override suspend fun onCameraError() {
            cameraManager.stopPreview()
            listener?.onCameraStopped()
        }

        override suspend fun onCameraReady() {
            listener?.onCameraReady()
        }

        override fun onSizesChosen(previousSize: PreviewSize, newSize: PreviewSize) {
            previewSize = newSize
            // Float.MIN_VALUE serves as a marker, so the code can tell whether the listener set
            // its own ratio.
            bizCardDetector.setMinLongEdgeRatio(Float.MIN_VALUE)
            try {
                listener?.onPreviewSizeChanged(previousSize, newSize)
            } finally {
                // Fall back to a ratio derived from the preview width if the listener did not set one
                if (bizCardDetector.minLongEdgeRatio == Float.MIN_VALUE) {
                    bizCardDetector.setMinLongEdgeRatio(900f / newSize.width)
                }
            }
        }
    }
}
