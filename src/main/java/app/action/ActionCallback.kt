package app.action

import title.Title.TitleKind

/**
 * Receives a user action, identified by the title kind it applies to.
 */
interface ActionCallback {

    fun onAction(titleKind: TitleKind)
}
