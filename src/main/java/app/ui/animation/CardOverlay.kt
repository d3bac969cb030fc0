/*
 * Declares an overlay drawn for a card region, with start, stop and a stopped check.
 */
package app.ui.animation

import android.graphics.Canvas
import app.imaging.Region

interface CardOverlay {
    fun isStopped(): Boolean

    fun setRegion(region: Region)

    fun draw(canvas: Canvas)

    fun stop()

    fun start()
}
