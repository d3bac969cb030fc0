/*
 * Turns one PersonProfile into a cold Flow of card-info actions. It emits one action for each
 * non-empty field, in a fixed order: four phone actions, then a mail action, a map action, an
 * other action and a browser action. Nothing runs until the flow is collected, and each collection
 * reads the profile's fields again.
 */
package app.callbacks

import app.action2.ActionId
import app.colleague.ItemAction
import core.option.None
import core.option.Some
import app.display.DisplayAddress
import app.model.PersonProfile
import app.model.toSummary
import app.person2.PhoneNumberKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.eightapp.R
import net.dorviria.domain.person.PhoneNumber

/**
 * Empty fields are skipped, so a profile whose checked fields are all empty yields a flow that
 * completes without emitting.
 */
fun createCardInfo(sharedFriend: PersonProfile): Flow<ItemAction> = flow {
    if (sharedFriend.nickname.isNotEmpty()) {
        // Unlike the other three phone actions, this one passes None for its label.
        val phoneAction = ItemAction.Detail.CardInfo.PhoneAction(
                PhoneNumber(PhoneNumberKind.COMPANY, sharedFriend.nickname),
                None,
                None,
                Some(ActionId(165010020))
        )
        emit(phoneAction)
    }

    if (sharedFriend.phone.isNotEmpty()) {
        val phoneAction = ItemAction.Detail.CardInfo.PhoneAction(
                PhoneNumber(PhoneNumberKind.MOBILE, sharedFriend.phone),
                Some(R.string.people_details_card_info_mobile_phone),
                None,
                Some(ActionId(165010030))
        )
        emit(phoneAction)
    }

    if (sharedFriend.profileUrl.isNotEmpty()) {
        val phoneAction = ItemAction.Detail.CardInfo.PhoneAction(
                PhoneNumber(PhoneNumberKind.DEPARTMENT, sharedFriend.profileUrl),
                Some(R.string.people_details_card_info_department_phone),
                None,
                Some(ActionId(165010045))
        )
        emit(phoneAction)
    }

    if (sharedFriend.photo.isNotEmpty()) {
        val phoneAction = ItemAction.Detail.CardInfo.PhoneAction(
                PhoneNumber(PhoneNumberKind.DIRECT, sharedFriend.photo),
                Some(R.string.people_details_card_info_direct_phone),
                None,
                Some(ActionId(165010040))
        )
        emit(phoneAction)
    }

    // The check is on summary, but the emitted value comes from toSummary() on the whole profile.
    if (sharedFriend.summary.isNotEmpty()) {
        val emailAction = ItemAction.Detail.CardInfo.MailAction(
                sharedFriend.toSummary(),
                None,
                Some(ActionId(165010050))
        )
        emit(emailAction)
    }

    // Uses the non-short-circuit or, so one address action is emitted if either mobile or email is
    // non-empty. Both values go into the DisplayAddress even when one of them is empty.
    if (sharedFriend.mobile.isNotEmpty() or sharedFriend.email.isNotEmpty()) {
        val addressAction = ItemAction.Detail.CardInfo.MapAction(
                DisplayAddress(sharedFriend.mobile, sharedFriend.email)
        )
        emit(addressAction)
    }

    if (sharedFriend.web.isNotEmpty()) {
        val linkAction = ItemAction.Detail.CardInfo.OtherAction(
                sharedFriend.web,
                Some(R.string.people_details_card_info_fax)
        )
        emit(linkAction)
    }

    if (sharedFriend.firstName.isNotEmpty()) {
        val linkAction = ItemAction.Detail.CardInfo.BrowserAction(
                sharedFriend.firstName
        )
        emit(linkAction)
    }
}
