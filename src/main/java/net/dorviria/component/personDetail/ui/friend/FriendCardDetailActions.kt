package net.dorviria.component.personDetail.ui.friend

import android.content.Context
import app.colleague.ListItem.CardEditButton
import app.colleague.ListItem.PremiumPromotionState.Failed
import app.colleague.ListItem.PremiumPromotionState.InProgress
import app.colleague.ProfileItem.ActionItem.PremiumInputAction
import app.person2.ClickableEmail
import net.dorviria.domain.person.PhoneNumber

/**
 * What the rows of the friend card detail screen ask the screen to do (FriendCardDetailAdapter).
 * The screen (FriendCardDetailActivity) implements it.
 */
interface FriendCardDetailActions {
    /** The screen's context, for the rows' strings and colours. */
    val context: Context

    /** Header phone icon: call one of the person's numbers. */
    fun performPhoneCall(phones: List<PhoneNumber>)

    /** Header mail icon: write to the person's address. */
    fun performMailTo(email: ClickableEmail)

    /** Header invite button: invite the (non-user) person to the app. */
    fun invite()

    /** The non-premium notice on a card in data entry: show what premium offers. */
    fun premiumCardGoToPreview(action: PremiumInputAction)

    /** The row of a card still in data entry: open its details (when the item has a transition). */
    fun goToDetails(item: InProgress)

    /** The failed data entry row's edit link: enter the card again. */
    fun startAction(item: Failed)

    /** The failed data entry row's delete link: delete the card. */
    fun stopAction()

    /** The edit button under the card: edit the card. */
    fun goToEdit(item: CardEditButton)
}
