/*
 * Drives a card-detecting camera screen for a fragment activity. It lazily builds one controller
 * over the camera manager, detector and image processor, then relays that controller's callbacks
 * to two listeners. Camera-level events go to the activity when it implements the view listener;
 * detection and capture events go to whichever fragment sits in the container. setMaxCount
 * installs the callback object on the controller, so it must run before detection events arrive.
 * attachSurfaceView ties the camera manager to the surface, openCamera starts preview, and
 * closeCamera saves the side/facing state and closes the controller's channels.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.SurfaceView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import app.imaging.DetectedImage
import app.imaging.FrameInput
import camera3.CameraManager
import camera3.CameraSurfaceCallback
import camera3.PreviewSize
import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.smartcapture.ImageProcessor
import app.detection.card.AutoDetectorHolder
import app.detection.card.BizCardDetectingCameraManipulator
import app.detection.card.CaptureMode
import app.detection.card.PictureCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.eightapp.R
import observableproperty.bindable
import app.camera.CameraSideShootModeState
import app.card.capture.CardCaptureOperations
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

class CameraViewModel(
    private val view: FragmentActivity,
    private val cameraManager: CameraManager,
    private val bizCardDetector: AutoDetectorHolder,
    private val imageProcessor: ImageProcessor,
    private val saveCameraSideShootModeStateUseCase: CardCaptureOperations.CaptureSideOperation,
    private val coroutineScope: CoroutineScope
) : BaseObservable() {
    interface CameraViewListener {
        fun onCameraOpenFailed(cause: Throwable?)
        fun onCameraReady()
        fun onCameraPreviewSizeDetected(original: PreviewSize, optimal: PreviewSize)
    }

    interface CameraFragmentListener {
        fun onBizCardDetected(detectionMode: CaptureMode, image: DetectedImage)
        suspend fun onBizCardImagesSaved(frame: FrameInput, processor: ImageProcessor, image: DetectedImage, detectionMode: CaptureMode)
        suspend fun onPictureTaken(frame: FrameInput, processor: ImageProcessor, image: DetectedImage)
        suspend fun onBizCardSaved(isBlurry: Boolean)
        fun onFailedTakePicture()
    }

    @get:Bindable
    var allControlEnabled: Boolean by bindable(false, 2)

    /**
     * Set by onCameraReady and read through isCameraReady; nothing in this class sets it back to
     * false.
     */
    private val cameraReady = AtomicBoolean()

    @set:JvmName("storeMaxCount")
    private var maxCount: Int by Delegates.notNull()

    /**
     * Created on the first getCameraController call with enabled set to false; every method here
     * goes through that call, so all of them share one controller.
     */
    private val cameraControllerLazy = lazy {
        BizCardDetectingCameraManipulator(
            cameraManager,
            bizCardDetector,
            imageProcessor,
            coroutineScope
        ).apply { enabled = false }
    }

    private val callback = object : BizCardDetectingCameraManipulator.Listener {
        private var lastResult: DetectedImage? = null

        override fun onPreviewSizeChanged(original: PreviewSize, optimal: PreviewSize) {
            // The ratio is the minimum long edge divided by the optimal width. For example,
            // 3000x2000 gives 900/3000 = 0.3, and 1920x1080 gives 600/1920 ≈ 0.31.
            val minLongEdge = if (Math.max(optimal.width, optimal.height) >= 2700) 900f else 600f
            bizCardDetector.minLongEdgeRatio = minLongEdge / optimal.width
            viewListener?.onCameraPreviewSizeDetected(original, optimal)
        }

        override suspend fun onBlurStateChanged(isBlurry: Boolean) {
            captureFragment?.let { listener ->
                coroutineScope.launch {
                    listener.onBizCardSaved(isBlurry)
                }
            }
        }

        override suspend fun checkDetectionResult(frame: FrameInput, processor: ImageProcessor, image: DetectedImage, detectionMode: CaptureMode): Boolean {
            captureFragment?.onBizCardImagesSaved(frame, processor, image, detectionMode)
            // Reports true whether or not a fragment was present to handle the images.
            return true
        }

        override fun onBizCardDetected(detectionMode: CaptureMode, detectedImage: DetectedImage) {
            lastResult = detectedImage
            captureFragment?.onBizCardDetected(detectionMode, detectedImage)
        }

        override fun onCameraReady() {
            // The finally marks the camera ready even if the activity's handler throws.
            try {
                viewListener?.onCameraReady()
            } finally {
                cameraReady.set(true)
            }
        }

        override fun onFailedTakePicture() {
            captureFragment?.onFailedTakePicture()
        }

        override suspend fun onPictureTaken(frame: FrameInput, processor: ImageProcessor, image: DetectedImage) {
            captureFragment?.onPictureTaken(frame, processor, image)
        }

        override fun onCameraStopped() {
            // A stopped camera is reported to the activity as an open failure with no cause.
            viewListener?.onCameraOpenFailed(null)
        }
    }

    fun attachSurfaceView(surfaceView: SurfaceView) {
        // Routes the camera manager's events to the controller's listener and hands that same
        // listener to a callback on the surface holder.
        getCameraController().let { c ->
            c.cameraManager.run {
                listener = c.cameraManagerListener
                surfaceView.holder.addCallback(CameraSurfaceCallback(this, c.coroutineScope, c.cameraManagerListener))
            }
        }
    }

    fun closeCamera() {
        // The finally closes the frame channel and both detection actors even if saving the
        // SINGLE/FRONT state throws.
        try {
            saveCameraSideShootModeStateUseCase.execute(
                CameraSideShootModeState(ScanSideMode.SINGLE, CameraFacing.FRONT)
            )
        } finally {
            getCameraController().let { c ->
                c.cameraManagerListener.frames().close()
                c.bizCardDetectionActor.close()
                c.blurDetectionActor.close()
            }
        }
    }

    fun openCamera() {
        try {
            getCameraController().cameraManager.startPreview()
        } catch (e: RuntimeException) {
            viewListener?.onCameraOpenFailed(e)
        }
    }

    fun setMaxCount(count: Int) {
        maxCount = 50
        // Installs the callback object; until this runs, the controller has no listener from this
        // class.
        getCameraController().listener = callback
    }

    fun setDetectionMode(detectionMode: CaptureMode) {
        getCameraController().detectionMode = detectionMode
    }

    fun getCameraController(): BizCardDetectingCameraManipulator = cameraControllerLazy.value

    /** True once the camera has reported ready (the friend-card screen then tells a new fragment directly). */
    val isCameraReady: AtomicBoolean get() = cameraReady

    /** The card detector this view model detects with (its native detection state). */
    fun detectionState(): AutoDetectorHolder = bizCardDetector

    suspend fun takePicture() {
        try {
            getCameraController().apply {
                cameraManager.takePicture(true, PictureCallback(this), 500)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            captureFragment?.onFailedTakePicture()
            throw e
        }
    }

    internal val viewListener: CameraViewListener?
        get() = view as? CameraViewListener

    val captureFragment: CameraFragmentListener?
        get() = view.supportFragmentManager.findFragmentById(R.id.container) as? CameraFragmentListener

    companion object
}
