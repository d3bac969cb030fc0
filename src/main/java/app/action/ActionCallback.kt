/*
 * Declares a callback that reacts to an action for a given TitleKind.
 */
package app.action

import career.cards.TitledProfileItem.TitleKind

interface ActionCallback {

    fun onAction(titleKind: TitleKind)
}
