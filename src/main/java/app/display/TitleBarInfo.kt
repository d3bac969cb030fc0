/*
 * Pairs a title bar's text with an optional menu resource id.
 */
package app.display

import androidx.annotation.MenuRes

data class TitleBarInfo(
    val title: DisplayText,
    @MenuRes val menuResId: Int?
)
