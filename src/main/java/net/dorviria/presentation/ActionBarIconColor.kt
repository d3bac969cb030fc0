package net.dorviria.presentation

import android.graphics.Color
import androidx.annotation.ColorInt

/** The colour of the action bar's icons (the up arrow), for a dark or a light bar. */
enum class ActionBarIconColor(@ColorInt val color: Int) {
    WHITE(Color.WHITE),
    BLACK(Color.BLACK),
}
