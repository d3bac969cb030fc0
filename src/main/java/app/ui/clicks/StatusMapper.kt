/*
 * Maps a summarized entry status to the visibility preset for a contact row, usable wherever a
 * Function1 is expected.
 */
package app.ui.clicks

import app.contacts.ContactVisibilities
import app.function.Function1
import app.profile.card.EntryStatus

object StatusMapper : Function1<EntryStatus.SummarizedStatus, ContactVisibilities> {
    /**
     * With no else branch, any new status must get a case here to compile.
     */
    override fun invoke(status: EntryStatus.SummarizedStatus): ContactVisibilities = when (status) {
        EntryStatus.SummarizedStatus.FINISHED -> ContactVisibilities.AllVisibilities
        EntryStatus.SummarizedStatus.IN_PROGRESS -> ContactVisibilities.OwnerVisibilities
        EntryStatus.SummarizedStatus.UNKNOWN -> ContactVisibilities.HiddenVisibilities
        EntryStatus.SummarizedStatus.FAILED -> ContactVisibilities.EmptyVisibilities
    }
}
