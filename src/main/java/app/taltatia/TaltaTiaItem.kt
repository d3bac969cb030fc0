/*
 * Models one card in a career-history list. At construction it works out which TaltaTiaAction
 * entries the card offers, based on isPrimary, jobStatus and entryStatus, and each copy works this
 * out again. Dates are formatted on demand, with a placeholder when unset.
 */
package app.taltatia

import android.content.Context
import java.util.Date
import app.deeplink.createSimpleDateFormat2
import app.display.DisplayDepartmentTitle
import app.profile.card.EntryStatus
import app.profile.card.JobType
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage

data class TaltaTiaItem(
    val cardId: CardId,
    val cardImage: CardImage,
    val companyName: String,
    val departmentAndTitle: DisplayDepartmentTitle,
    val entryStatus: EntryStatus,
    val dateFrom: Date?,
    val dateTo: Date?,
    val isPrimary: Boolean,
    val jobStatus: JobType,
) {
    val actions: List<TaltaTiaAction>

    /**
     * A null date yields the placeholder. Otherwise the date is formatted with the pattern from
     * the resource, through createSimpleDateFormat2.
     */
    fun formatDateOrUnset(date: Date?, context: Context): String = date?.let {
        context.createSimpleDateFormat2(R.string.initial_registration_conductor_career_start_date_format)
            .format(date)
    } ?: context.getString(R.string.common_unset_placeholder)

    init {
        // Available actions depend on the primary flag, the job status and whether an entry is in progress
        actions = when {
            // The primary card is never moved or deleted. While its entry is in progress, it has
            // no actions at all.
            isPrimary -> when (entryStatus.getSummarizedStatus() == EntryStatus.SummarizedStatus.IN_PROGRESS) {
                true -> emptyList()
                false -> listOf(TaltaTiaAction.EDIT_CARD_INFO)
            }
            // An in-progress entry drops only EDIT_CARD_INFO; for example, a current sub card gets
            // 2 actions instead of 3.
            !isPrimary and (jobStatus == JobType.CURRENT_JOB) ->
                when (entryStatus.getSummarizedStatus() == EntryStatus.SummarizedStatus.IN_PROGRESS) {
                    true -> listOf(TaltaTiaAction.CHANGE_TO_PAST_CARD, TaltaTiaAction.DELETE_CARD)
                    false -> listOf(TaltaTiaAction.EDIT_CARD_INFO, TaltaTiaAction.CHANGE_TO_PAST_CARD, TaltaTiaAction.DELETE_CARD)
                }
            // A non-primary card whose jobStatus is neither CURRENT_JOB nor PAST_JOB falls to the
            // else branch and makes construction throw IllegalArgumentException.
            !isPrimary and (jobStatus == JobType.PAST_JOB) ->
                when (entryStatus.getSummarizedStatus() == EntryStatus.SummarizedStatus.IN_PROGRESS) {
                    true -> listOf(TaltaTiaAction.CHANGE_TO_SUB_CARD, TaltaTiaAction.DELETE_CARD)
                    false -> listOf(TaltaTiaAction.EDIT_CARD_INFO, TaltaTiaAction.CHANGE_TO_SUB_CARD, TaltaTiaAction.DELETE_CARD)
                }
            else -> throw IllegalArgumentException("Arguments are invalid.")
        }
    }
}
