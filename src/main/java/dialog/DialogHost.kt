/*
 * Routes a mutual-acquaintance card click to one of two dialogs. The host owns no UI itself: it
 * calls the DialogActions implementation passed in and picks the method by the item's showDialog
 * value.
 */
package dialog

import app.actionlog.ActionLogger

class DialogHost(
    val actions: DialogActions,
    val sink: ActionLogger?,
) {

    interface DialogActions {
        fun showMutualAcquaintanceListDialog()
        fun showPremiumDialog()
    }

    /** The mutual acquaintance button: the list for premium users, the premium dialog otherwise. */
    fun onMutualAcquaintanceClick(item: app.colleague.ProfileCardItem.MutualAcquaintance) {
        when (item.showDialog) {
            app.colleague.ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.LIST -> actions.showMutualAcquaintanceListDialog()
            app.colleague.ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.PREMIUM -> actions.showPremiumDialog()
        }
    }
}
