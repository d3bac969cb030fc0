/*
 * Close-button icon variants, each bound to a single drawable resource used for the icon.
 */
package app.view

import androidx.annotation.DrawableRes
import net.eightapp.R

/**
 * 閉じるボタンのアイコンの種類
 */
enum class CloseIconStyle(@DrawableRes val iconRes: Int) {

    DEFAULT(iconRes = R.drawable.close_icon),

    /**
     * 青い「×」
     */
    BLUE(iconRes = R.drawable.icon_close_blue_24),
}
