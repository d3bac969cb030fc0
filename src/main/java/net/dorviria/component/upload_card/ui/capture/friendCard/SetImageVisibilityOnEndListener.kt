/*
 * Animation listener that applies the stored visibility to the ImageView only when the animation
 * ends, so a fade-out stays visible until it finishes.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.animation.Animation
import android.widget.ImageView

internal class SetImageVisibilityOnEndListener(
  private val imageView: ImageView,
  private val visibility: Int
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation?) {
  }

  override fun onAnimationRepeat(animation: Animation?) {
  }

  override fun onAnimationEnd(animation: Animation?) {
    imageView.visibility = visibility
  }
}
