/*
 * Animation listener for any View: it ignores start and repeat, and sets the captured visibility
 * on the view once the animation ends.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.View
import android.view.animation.Animation

internal class SetViewVisibilityOnEndListener(
  private val view: View,
  private val visibility: Int
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation?) {
  }

  override fun onAnimationRepeat(animation: Animation?) {
  }

  override fun onAnimationEnd(animation: Animation?) {
    view.visibility = visibility
  }
}
