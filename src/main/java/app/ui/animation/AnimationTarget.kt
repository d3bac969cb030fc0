/*
 * Declares a drawable animation that can also run as a Runnable and be drawn, faded, positioned
 * and unscheduled.
 */
package app.ui.animation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable

interface AnimationTarget : Animatable, Runnable {
    fun unschedule()

    fun draw(canvas: Canvas)

    fun setAlpha(alpha: Int)

    fun setBounds(bounds: Rect)
}
