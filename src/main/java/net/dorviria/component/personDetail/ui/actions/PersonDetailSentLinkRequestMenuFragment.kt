/*
 * Shows a two-item action menu for a sent connection request, runs either the resend or the cancel
 * action for personId, then removes itself. The fragment has no view of its own. It opens the
 * dialog in onCreate, receives the choice through the dialog callbacks, and removes itself after
 * either a choice or a cancel.
 */
package net.dorviria.component.personDetail.ui.actions

import android.os.Bundle
import dagger.android.support.DaggerFragment
import app.dispatch5.ProgressType
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.domain.person.PersonId
import person.query.PersonQuery

class PersonDetailSentLinkRequestMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {
    companion object {
    }

    @Inject
    lateinit var resendLinkRequestUseCase: ResendLinkRequestUseCase

    @Inject
    lateinit var cancelLinkRequestUseCase: PersonQuery

    /**
     * Must be set before the user picks an item, or onDialogClicked throws.
     */
    lateinit var personId: PersonId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, so a recreated fragment does not open a second menu.
        if (savedInstanceState == null) {
            val items = listOf(
                getString(R.string.people_details_card_date_eightuser_exchange_request_action_sheet_resend),
                getString(R.string.people_details_card_date_eightuser_exchange_request__action_sheet_delete)
            ).toTypedArray()

            AlertDialogFragment.Builder()
                .apply {
                    cancelable = true
                    this.items = items
                }
                .build().also {
                    it.setTargetFragment(this, 0)
                }.show(parentFragmentManager, "")
        }
    }

    /**
     * which is the item index: 0 resends, 1 cancels, and any other value only closes the menu.
     */
    override fun onDialogClicked(requestKey: String?, resultBundle: Bundle?, which: Int, isNeutral: Boolean) {
        when (which) {
            0 -> resendLinkRequestUseCase.executeWithProgress(personId, ProgressType.DELAYED)
            1 -> cancelLinkRequestUseCase.executeWithProgress(personId, ProgressType.DELAYED)
        }
        finish()
    }

    override fun onDialogCancelled(requestKey: String?, resultBundle: Bundle?) {
        finish()
    }

    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
