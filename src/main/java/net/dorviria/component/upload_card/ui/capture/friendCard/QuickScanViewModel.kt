/*
 * Holds the bindable state of the quick-scan capture controls and starts the shutter flow. Control
 * enablement is mirrored to the activity when it implements ControlEnabler. The shutter is enabled
 * only while a card is detected, and a tap takes the picture through the activity's CameraControl.
 * A companion converts view visibility into alpha for fade bindings.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import app.binding2.ObservableProperty
import app.imaging.DetectedImage
import app.upload.capture.ControlEnabler
import app.upload.capture.QuickScanResumeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.eightapp.R
import observableproperty.bindable
import camera2.CameraControl
import kotlin.properties.Delegates

class QuickScanViewModel(
    val fragment: Fragment,
    private val coroutineScope: CoroutineScope
) : BaseObservable() {

    @get:Bindable
    var allControlEnabled: Boolean by ObservableProperty(false, 2) { oldValue: Boolean, newValue: Boolean ->
        (fragment.activity as? ControlEnabler)?.enableAllControl(newValue)
    }

    @get:Bindable
    var shutterButtonEnabled: Boolean by bindable(false, 9)

    @get:Bindable
    var visibilityWithFadeAnimation: Int by bindable(View.VISIBLE, 11)

    var maxCount: Int by Delegates.notNull()

    fun updateShutterEnabled(result: DetectedImage) {
        // A result with no regions disables the shutter again.
        shutterButtonEnabled = result.regions.isNotEmpty()
    }

    /** A detected card enables the shutter (the capture screens' name for [updateShutterEnabled]). */
    fun updateDetectedImage(result: DetectedImage) = updateShutterEnabled(result)

    fun launchScan() {
        coroutineScope.launch { QuickScanResumeCoroutine(this@QuickScanViewModel)() }
    }

    suspend fun onShutterButtonClick() {
        // Controls are switched off before the picture is taken, so a second tap returns here
        // early; this method does not switch them back on.
        if (allControlEnabled.not()) return
        try {
            allControlEnabled = false
            (fragment.activity as? CameraControl)?.takePicture()
        } catch (e: Throwable) {
            // A failure only shows a toast, and only while the fragment still has a context.
            fragment.context?.run {
                Toast.makeText(
                    this,
                    R.string.v8_bizcard_snap_alert_take_picture_error_text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object VisibilityAlphaConverter {
        fun toAlpha(visibility: Int): Float {
            // Any value other than the three visibility constants throws.
            return when (visibility) {
                View.VISIBLE -> 1f
                View.INVISIBLE, View.GONE -> 0f
                else -> throw IllegalStateException()
            }
        }
    }
}

/** The capture fragments' setter form of [QuickScanViewModel.allControlEnabled]. */
fun QuickScanViewModel.setAllControlEnabled(enabled: Boolean) {
    allControlEnabled = enabled
}
