package app.view

import androidx.annotation.DrawableRes
import net.eightapp.R

/**
 * Pairs each back-arrow colour with its drawable resource.
 */
enum class BackArrowStyle(@DrawableRes val iconRes: Int) {
    WHITE(R.drawable.icon_android_arrow_left_white),
    BLUE(R.drawable.icon_android_arrow_left_blue);
}
