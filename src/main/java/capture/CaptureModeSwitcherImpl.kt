package capture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.detection.card.CaptureMode as DetectionMode
import app.sqlite.PhotoDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment
import net.eightapp.R

/**
 * The profile card camera's switcher: puts the smart (auto-cropping) or the manual capture
 * fragment into the screen's container, with the shooting target as its argument, and sets the
 * camera's card detection to match (automatic for smart capture, manual otherwise). A switch
 * after the camera got ready tells the new fragment so, which enables its controls.
 */
class CaptureModeSwitcherImpl(
    private val activity: AppCompatActivity,
    private val fragmentManager: FragmentManager,
    private val scope: CoroutineScope,
    private val globalFlashController: CameraViewModel,
    private val photoDataDao: PhotoDataStore
) : CaptureModeSwitcher {

    override fun switchMode(mode: CaptureModeSwitcher.CaptureMode, target: CaptureModeSwitcher.ShootingTarget) {
        if (activity.isFinishing || fragmentManager.isStateSaved) return
        val fragment: Fragment = when (mode) {
            CaptureModeSwitcher.CaptureMode.SMART -> SmartCaptureFragment()
            CaptureModeSwitcher.CaptureMode.MANUAL -> ManualCaptureFragment()
        }
        // Both fragments read the target under this key (requireArguments()).
        fragment.arguments = Bundle().apply { putSerializable(RECEIVE_KEY_SHOOTING_TARGET, target) }
        globalFlashController.setDetectionMode(if (mode.isAutoCropped) DetectionMode.AUTO else DetectionMode.MANUAL)
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
        // A camera already ready tells no new fragment (onCameraReady does not fire again): it is
        // told here, once put in, as the friend card camera tells its new fragments.
        if (globalFlashController.isCameraReady.get()) {
            scope.launch {
                when (fragment) {
                    is SmartCaptureFragment -> fragment.onCameraReady()
                    is ManualCaptureFragment -> fragment.onCameraReady()
                }
            }
        }
    }

    private companion object {
        const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"
    }
}
