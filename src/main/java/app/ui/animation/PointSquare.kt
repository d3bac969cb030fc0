package app.ui.animation

import android.graphics.Point
import android.graphics.Rect

/** The square of side [size] centred on this point (odd sizes lose the last pixel). */
fun Point.centeredSquare(size: Int): Rect = Rect(x - size / 2, y - size / 2, x + size / 2, y + size / 2)
