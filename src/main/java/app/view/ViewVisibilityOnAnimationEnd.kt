/*
 * Sets a view's visibility when an animation ends. Because Animator also calls onAnimationEnd on
 * cancel, this applies then too.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewVisibilityOnAnimationEnd(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
