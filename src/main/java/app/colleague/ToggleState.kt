/*
 * A toggle is either Enable with a DisplayCount to show, or the Disabled singleton with no count.
 */
package app.colleague

import app.display.DisplayCount

sealed class ToggleState {
    data class Enable(val count: DisplayCount): ToggleState()
    object Disabled: ToggleState()
}
