/*
 * Hides a view once its animation ends, leaving the view laid out but unseen.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.view.View
import android.view.animation.Animation

class AnimationHideListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // INVISIBLE keeps the view's space in the layout.
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
