package app.ui.animation

import android.graphics.Point
import android.graphics.Rect

/**
 * The square of side [size] centered on this point, as the overlays place their drawables.
 */
fun Point.centeredSquare(size: Int): Rect = Rect(x - size / 2, y - size / 2, x + size / 2, y + size / 2)
