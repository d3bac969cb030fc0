/*
 * Builds the intents for a person's detail screens and for the card editor, choosing the activity
 * by ShareScope. ME and EIGHT_USER go to the profile card detail, and FRIEND goes to a friend card
 * detail. One person method forwards the card id and isFromCardDetail; the other forwards a
 * notification type and an action id. Both when blocks are used as values with no else, so every
 * ShareScope needs a branch.
 */
package app.person.navigation

import android.content.Context
import android.content.Intent
import app.action2.ActionId
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.profile.card.EmailAuthAction
import app.profile.card.ProfileKind
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import notification.type.NotificationType

internal class PersonDetailIntentFactory(
    private val context: Context
) : NavigationIntents.CardIntents {

    override fun buildPersonDetailIntent(
        personId: PersonId,
        personKind: ShareScope,
        cardId: CardId?,
        isFromCardDetail: Boolean
    ): Intent {
        return when (personKind) {
            ShareScope.ME, ShareScope.EIGHT_USER -> {
                // The card id and isFromCardDetail are forwarded here, while the FRIEND branches
                // below drop the card id.
                ProfileCardDetailActivity.buildIntent(
                    context,
                    personId,
                    cardId,
                    isFromCardDetail
                )
            }
            ShareScope.FRIEND -> {
                // From a card detail, a friend goes to the shared-card screen with only the person
                // id, put under a literal extra key. Otherwise the friend goes to
                // FriendCardDetailActivity with NotificationType.NONE and no action id.
                if (isFromCardDetail) {
                    Intent(context, SharedFriendCardDetailActivity::class.java).putExtra(
                        "RECEIVE_KEY_PERSON_ID",
                        personId
                    )
                } else {
                    FriendCardDetailActivity.createIntent(
                        context,
                        personId,
                        NotificationType.NONE,
                        null
                    )
                }
            }
        }
    }

    override fun buildPersonDetailIntentWithMessage(
        personId: PersonId,
        personKind: ShareScope,
        firebaseMessageKind: NotificationType,
        actionId: ActionId?
    ): Intent {
        return when (personKind) {
            ShareScope.ME, ShareScope.EIGHT_USER -> {
                // No card id is passed and isFromCardDetail is false. The message kind and action
                // id follow, and a FRIEND never reaches the shared-card screen from this method.
                ProfileCardDetailActivity.buildIntent(
                    context,
                    personId,
                    null,
                    false,
                    firebaseMessageKind,
                    actionId
                )
            }
            ShareScope.FRIEND -> {
                FriendCardDetailActivity.createIntent(
                    context,
                    personId,
                    firebaseMessageKind,
                    actionId
                )
            }
        }
    }

    /**
     * The profile kind is always MY_PROFILE, whatever card id is given.
     */
    override fun buildEditCardInfoIntent(cardId: CardId, reason: EmailAuthAction): Intent =
        EditCardInfoActivity.newIntent(
            context,
            cardId,
            ProfileKind.MY_PROFILE,
            reason
        )

}
