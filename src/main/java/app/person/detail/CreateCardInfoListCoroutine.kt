/*
 * Turns a person's current-job card into contact action items and emits them into the collector in
 * a fixed order: company, mobile, department and direct phones, then email, map address, fax and
 * URL. A field that is an empty string produces no item, so a card with no contact data emits
 * nothing. For phone and mail items, whether the viewer is the person decides which of the two
 * optional logging slots is filled. Collectors see the items in exactly this order.
 */
package app.person.detail

import app.action2.ActionId
import app.colleague.ProfileItem
import app.display.DisplayAddress
import app.person2.ClickableEmail
import app.person2.PersonProfile
import app.person2.PhoneNumberKind
import app.profile.card.CurrentJobProfileCard
import core.option.None
import core.option.Some
import kotlinx.coroutines.flow.FlowCollector
import net.eightapp.R
import net.dorviria.domain.person.PhoneNumber

/**
 * The caller supplies the collector, and every emit suspends until the collector has handled the
 * item.
 */
suspend fun FlowCollector<ProfileItem.ActionItem.ContactAction>.createCardInfoList(
        basicInfo: PersonProfile,
        profile: CurrentJobProfileCard,
) {
    val isMe = basicInfo.isMe
    val personId = basicInfo.personId
    // The company phone is the only phone action with None as its label, while the other three
    // carry a string resource tag.
    if (profile.companyPhoneNumber.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.PhoneAction(
                        PhoneNumber(PhoneNumberKind.COMPANY, profile.companyPhoneNumber),
                        None,
                        if (isMe) {
                            // Exactly one of the last two arguments is Some. Another person's
                            // profile gets SecurityLogParams pairing this field's ActionId with
                            // personId. One's own profile gets None here and a standalone ActionId
                            // in the final argument.
                            None
                        } else {
                            Some(ProfileItem.ActionItem.ContactAction.SecurityLogParams(ActionId(165010020), personId))
                        },
                        if (isMe) Some(ActionId(999005113)) else None
                )
        )
    }
    if (profile.mobilePhoneNumber.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.PhoneAction(
                        PhoneNumber(PhoneNumberKind.MOBILE, profile.mobilePhoneNumber),
                        Some(R.string.people_details_card_info_mobile_phone),
                        if (isMe) {
                            None
                        } else {
                            Some(ProfileItem.ActionItem.ContactAction.SecurityLogParams(ActionId(165010030), personId))
                        },
                        if (isMe) Some(ActionId(999005114)) else None
                )
        )
    }
    if (profile.departmentNumber.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.PhoneAction(
                        PhoneNumber(PhoneNumberKind.DEPARTMENT, profile.departmentNumber),
                        Some(R.string.people_details_card_info_department_phone),
                        if (isMe) {
                            None
                        } else {
                            Some(ProfileItem.ActionItem.ContactAction.SecurityLogParams(ActionId(165010045), personId))
                        },
                        if (isMe) Some(ActionId(999005115)) else None
                )
        )
    }
    if (profile.directLineNumber.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.PhoneAction(
                        PhoneNumber(PhoneNumberKind.DIRECT, profile.directLineNumber),
                        Some(R.string.people_details_card_info_direct_phone),
                        if (isMe) {
                            None
                        } else {
                            Some(ProfileItem.ActionItem.ContactAction.SecurityLogParams(ActionId(165010040), personId))
                        },
                        if (isMe) Some(ActionId(999005116)) else None
                )
        )
    }
    // The email action takes its display name from basicInfo.fullName rather than from the card,
    // along with the card's company name. It has no label slot.
    if (profile.email.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.MailAction(
                        ClickableEmail(profile.email, profile.companyName, basicInfo.fullName),
                        if (isMe) {
                            None
                        } else {
                            Some(ProfileItem.ActionItem.ContactAction.SecurityLogParams(ActionId(165010050), personId))
                        },
                        if (isMe) Some(ActionId(999005112)) else None
                )
        )
    }
    // Either part is enough. For example, an empty postal code with a non-empty address still
    // emits, and DisplayAddress receives the empty string unchanged.
    if (profile.postalCode.isNotEmpty() || profile.address.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.MapAction(DisplayAddress(profile.postalCode, profile.address))
        )
    }
    // The fax number is emitted as plain tagged text with no dial action and no logging slots,
    // whether or not isMe is true.
    if (profile.companyFaxNumber.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.OtherAction(
                        text = profile.companyFaxNumber,
                        tagMessageResId = Some(R.string.people_details_card_info_fax)
                )
        )
    }
    // The URL item carries only the string, with no label or logging parameters.
    if (profile.url.isNotEmpty()) {
        emit(
                ProfileItem.ActionItem.ContactAction.BrowserAction(url = profile.url)
        )
    }
}
