package net.dorviria.component.upload_card.ui.capture.profileCard

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.animation.CardAnimator
import app.imaging.DetectedImage
import app.imaging.DetectedRegion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.capture.CameraResult

class SmartCaptureFragment : Fragment() {

    class OnBizCardImagesSavedCoroutine(
        private val f: SmartCaptureFragment,
        private val dp: DetectedImage,
        private val files: List<String>,
        private val cardAnimator: CardAnimator,
    ) : suspend CoroutineScope.() -> Boolean {
        // 名刺切り取り画像をアニメーションさせる
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            // Returns false without animating when the regions cannot be mapped to the preview
            // area. Regions are matched to files by index, so there must be at least as many
            // regions as files.
            val imageRegions: List<DetectedRegion> = f.transRegionFromPreviewArea(dp) ?: return false
            files.forEachIndexed { index, file ->
                withContext(Dispatchers.IO) {
                    // ビットマップ
                    val image = BitmapFactory.decodeFile(file)
                    cardAnimator.addCard(
                        image,
                        file,
                        imageRegions[index]
                    )
                }
            }

            // Card views are attached to the root only after every image has been added.
            cardAnimator.addCardViews(f.binding.root)
            return true
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class AnimationEndGoneListener(private val target: TextView) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            //nop
        }

        override fun onAnimationEnd(animation: Animation?) {
            // GONE also frees the label's layout space, unlike the INVISIBLE used in manual
            // capture.
            target.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
            //nop
        }
    }

    class FinishCaptureCoroutine(private val photoData: PhotoData, private val activity: AppCompatActivity) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Same result key as manual capture, but marked as a smart capture result so the
            // caller can tell the two apart.
            val result = CameraResult(
                filePath = photoData.frontPath,
                isSmartCaptureResult = true
            )
            activity.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("KEY_CAMERA_RESULT", result))
            activity.finish()
        }
    }
}
