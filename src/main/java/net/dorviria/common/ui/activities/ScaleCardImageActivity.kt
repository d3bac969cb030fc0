/*
 * Shows a card's front and back images full screen in zoomable PhotoViews. A button flips between
 * the two images, and tapping an image toggles the action bar. Both CardImage values come from the
 * launching intent's extras and are read lazily in onCreate. The views are also looked up lazily,
 * so none may be touched before setContentView. The turn button's visibility follows whether the
 * back image loaded.
 */
package net.dorviria.common.ui.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.chrisbanes.photoview.PhotoView

import dagger.android.support.DaggerAppCompatActivity

import app.view.CardImageLoader
import app.view.NoOpBooleanCallback
import app.view.ViewUtils

import javax.inject.Inject


import net.eightapp.R
import net.dorviria.domain.card.CardImage

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ScaleCardImageActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {
    companion object {
        private const val RECEIVE_KEY_FRONT_CARD_IMAGE = "RECEIVE_KEY_FRONT_CARD_IMAGE"
        private const val RECEIVE_KEY_BACK_CARD_IMAGE = "RECEIVE_KEY_BACK_CARD_IMAGE"
    }

    @Inject lateinit var cardImageLoader: CardImageLoader

    private val actionBar: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.action_bar) }
    private val turnButton: ImageView by lazy { findViewById<ImageView>(R.id.turn_button) }
    private val frontImageView: PhotoView by lazy { findViewById<PhotoView>(R.id.front_image) }
    private val backImageView: PhotoView by lazy { findViewById<PhotoView>(R.id.back_image) }
    /**
     * The non-null assertion makes the first read throw if the intent lacks this extra, and that
     * first read happens in onCreate.
     */
    private val frontCardImage: CardImage by lazy { intent.getParcelableExtra<CardImage>(RECEIVE_KEY_FRONT_CARD_IMAGE)!! }
    private val backCardImage: CardImage by lazy { intent.getParcelableExtra<CardImage>(RECEIVE_KEY_BACK_CARD_IMAGE)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // 通知の領域をstatus bar を隠す。
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_scale_card_image)

        cardImageLoader.loadCardImage(frontCardImage, frontImageView, NoOpBooleanCallback)
        cardImageLoader.loadCardImage(backCardImage, backImageView) { ok ->
            ViewUtils.setVisible(turnButton, ok)
        }

        turnButton.setOnClickListener {
            // A visible front view means the flip goes front to back; otherwise the animation is
            // reversed.
            val isFront = frontImageView.visibility == View.VISIBLE
            // The pivot is the centre of the back image, e.g. a 1080 by 640 view gives cx 540 and
            // cy 320.
            val cx = backImageView.width / 2
            val cy = backImageView.height / 2
            val animation = FlipAnimation(frontImageView, backImageView, cx, cy)

            if (!isFront) {
                animation.reverse()
            }
            // The animation runs on the layout holding both images, not on either image alone.
            findViewById<ConstraintLayout>(R.id.content_layout).startAnimation(animation)
        }
        findViewById<ImageView>(R.id.close_button).setOnClickListener { finish() }

        frontImageView.setOnClickListener { switchActionbarVisible() }
        backImageView.setOnClickListener { switchActionbarVisible() }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * A GONE bar counts as not visible, so it becomes VISIBLE. INVISIBLE keeps the bar's space in
     * the layout.
     */
    private fun switchActionbarVisible() {
        if (actionBar.getVisibility() == View.VISIBLE)
            ViewUtils.setVisibility(actionBar, View.INVISIBLE)
        else
            ViewUtils.setVisibility(actionBar, View.VISIBLE)
    }
}
