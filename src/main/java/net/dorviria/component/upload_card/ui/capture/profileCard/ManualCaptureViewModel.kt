package net.dorviria.component.upload_card.ui.capture.profileCard

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import app.binding2.ObservableProperty
import camera2.CameraControl
import capture.CaptureControl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import observableproperty.bindable
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import kotlinx.coroutines.CoroutineScope
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.datasource.sqlite.Card
import app.photos.PhotoDataList
import app.camera.ShootModeStateStore
import app.card.capture.CardCaptureOperations
import app.card.capture.CardPhotoRepository

class ManualCaptureViewModel(
    private val fragment: Fragment,
    private val profileCardCameraSideShootModeStateStore: ShootModeStateStore.ShootModeStateProvider,
    private val saveCameraSideShootModeStateUseCase: CardCaptureOperations.CaptureSideOperation,
    private val photoDataStore: PhotoDataList,
    internal val savePictureAsPhotoDataUseCase: CardPhotoRepository,
    private val activityIntentResolver: NavigationIntents,
    private val coroutineScope: CoroutineScope,
    internal val cardKind: Card.CardKind,
) : BaseObservable(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Resolved on first use, so requireActivity() is not called while the fragment is unattached
     * at construction time.
     */
    val hostActivity: Activity by lazy { fragment.requireActivity() }
    val handler = Handler()

    @get:Bindable
    var allControlEnabled by ObservableProperty(false, 2) { _, newValue ->
        (fragment.activity as? CaptureControl)?.enableAllControl(newValue)
    }

    @get:Bindable
    var previewBitmap: Drawable? by bindable(null, 7)

    @get:Bindable
    var closeButtonVisibility by bindable(View.VISIBLE, 4)

    @get:Bindable
    var navigationImageVisibility by bindable(View.VISIBLE, 6)

    internal val cameraActivity: CameraControl?
        get() = fragment.activity as? CameraControl

    suspend fun onShutterButtonClick() {
        // Guards against a second press while a capture is in progress, because the flag is
        // cleared for the duration of the attempt.
        if (!allControlEnabled) return

        try {
            allControlEnabled = false
            // When the activity does not implement CameraControl, no picture is taken and no error
            // is shown, yet the flag is still restored.
            cameraActivity?.takePicture()
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(hostActivity, R.string.v8_bizcard_snap_alert_take_picture_error_text, Toast.LENGTH_SHORT).show()
        } finally {
            // Re-enables controls on both success and failure. Setting the property also forwards
            // the value to a CaptureControl activity through the observer.
            allControlEnabled = true
        }
    }


    /** The shot mode store the fragment reads when it saves a picture. */
    internal val cameraSideShootModeStateStore: ShootModeStateStore.ShootModeStateProvider
        get() = profileCardCameraSideShootModeStateStore

    /** The close button: leaves the camera without a result. */
    fun finishActivity() {
        hostActivity.finish()
    }

    /**
     * The preview button: hands the latest photo taken back to the caller, as the capture does
     * once a shot is saved; does nothing before the first shot.
     */
    fun openPreview() {
        if (photoDataStore.size == 0) return
        val photoData = photoDataStore[photoDataStore.size - 1]
        hostActivity.setResult(
            Activity.RESULT_OK,
            android.content.Intent().putExtra(
                "KEY_CAMERA_RESULT",
                net.dorviria.domain.capture.CameraResult(frontPath = photoData.frontPath, isSmartCaptureResult = false)
            )
        )
        hostActivity.finish()
    }

    /** Shows the latest photo taken (if any) on the preview button. */
    fun onResume() {
        previewBitmap = photoDataStore.lastOrNull()?.let { Drawable.createFromPath(it.frontPath) }
    }

    /** Drops what the view model subscribed to while the screen was in front. */
    fun onPause() {
        dispose()
    }
}

/** The capture fragment's setter form of [ManualCaptureViewModel.allControlEnabled]. */
fun ManualCaptureViewModel.setAllControlEnabled(enabled: Boolean) {
    allControlEnabled = enabled
}
