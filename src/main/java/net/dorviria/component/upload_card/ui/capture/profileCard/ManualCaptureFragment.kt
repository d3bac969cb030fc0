package net.dorviria.component.upload_card.ui.capture.profileCard

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import capture.CaptureModeSwitcher
import capture.CaptureModeSwitcher.ShootingTarget.FIRST_PROFILE_CARD
import capture.CaptureModeSwitcher.ShootingTarget.LATEST_CARD_REMIND
import capture.CaptureModeSwitcher.ShootingTarget.PROFILE_CARD
import datastore.DataStoreEvent.Change.Inserted
import datastore.DataStoreEvent.Change.Unchanged
import kotlinx.coroutines.CoroutineScope
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.capture.CameraResult

class ManualCaptureFragment : Fragment() {

    class InitViewsCoroutine(private val shootingTarget: CaptureModeSwitcher.ShootingTarget, private val fragment: ManualCaptureFragment) : suspend () -> Unit {
        override suspend fun invoke() {
            when (shootingTarget) {
                // Each shooting target logs its own action code; FIRST_PROFILE_CARD logs nothing.
                LATEST_CARD_REMIND -> {
                    fragment.actionLogger.log(999024032)
                }

                FIRST_PROFILE_CARD -> {
                    //nop
                }

                PROFILE_CARD -> {
                    fragment.actionLogger.log(143010050)
                }
            }

            // キャプチャ済みの（SQLiteへ挿入された）写真のパスを監視
            val store = fragment.photoDataStoreFactory.forKind(Card.CardKind.Profile)
            // Only inserts whose row can be read back from the store reach finishCapture, so an
            // insert that cannot be read back leaves the screen open. The subscription is
            // registered through autoDispose and is set up before the shutter call below, so a
            // photo saved by that shot is not missed.
            fragment.autoDispose(
                store.changes().K(Unchanged())
                    .filter { change -> change is Inserted && store.get(change.rowId) != null }
                    .map { change -> store.get((change as Inserted).rowId) }
                    .subscribe { photoData -> fragment.finishCapture(photoData) }
            )

            // シャッターを押す
            fragment.viewModel.onShutterButtonClick()
        }
    }

    class FinishCaptureCoroutine(private val photoData: PhotoData, private val activity: AppCompatActivity) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The caller receives the front image path under "KEY_CAMERA_RESULT", flagged as not
            // coming from smart capture. finish() follows so the result is delivered.
            activity.setResult(
                AppCompatActivity.RESULT_OK,
                Intent().putExtra(
                    "KEY_CAMERA_RESULT",
                    CameraResult(
                        filePath = photoData.frontPath,
                        isSmartCaptureResult = false
                    )
                )
            )
            activity.finish()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class AnimationEndHideListener(private val target: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            //nop
        }

        /**
         * INVISIBLE keeps the view's layout space after the animation, unlike GONE.
         */
        override fun onAnimationEnd(animation: Animation) {
            target.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {
            //nop
        }
    }
}
