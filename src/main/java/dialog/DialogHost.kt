package dialog

import app.actionlog.ActionLogger

/**
 * Bundles the dialog callbacks with an optional logger; a null sink means nothing gets logged.
 */
class DialogHost(
    val actions: DialogActions,
    val sink: ActionLogger?,
) {

    interface DialogActions {
        fun showMutualAcquaintanceListDialog()
        fun showPremiumDialog()
    }
}
