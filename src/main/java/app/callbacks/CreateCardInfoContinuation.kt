/*
 * Turns one Card into an ordered run of ProfileItem rows, emitted one at a time into the given
 * FlowCollector, as an extension on FriendBasicInfoItemsStore. A filled contact field emits an
 * action item. For a blank field, the card's summarized entry status and the all-entry premium
 * promotion decide whether a StaffInputAction placeholder, a PremiumInputAction carrying the
 * promotion's Transition, or nothing is emitted. It reads the store's personId, context,
 * userStatusStore and allEntryPremiumPromotionStore. Items are emitted in a fixed order: company,
 * mobile, department and direct phone, then email, address, the missing-phone placeholders, fax
 * and URL.
 */
package app.callbacks

import app.action2.ActionId
import colleague.DetailItem.ProfileItem
import app.person2.ClickableEmail
import app.person2.PhoneNumberKind
import app.display.DisplayAddress
import entry.CardEntry.EntryStatus
import extensions.isLoggedIn
import kotlinx.coroutines.flow.FlowCollector
import net.eightapp.R
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.person.PhoneNumber
import core.option.None
import core.option.Option
import core.option.Some
import transition.Transition

/**
 * It suspends at every emit, so it must run in the coroutine that owns outputFlowCollector.
 * Nothing is returned: all results reach the caller only through the collector.
 */
private suspend fun FriendBasicInfoItemsStore.createCardInfo(
    card:                   Card,
    outputFlowCollector:    FlowCollector<ProfileItem>
) {
    // Each of these vals is declared without a value and assigned at most once, only in the branch
    // where its card field is non-empty. Kotlin's definite-assignment rules allow this, and none
    // of them is read again after its emit.
    val companyPhoneNumber: PhoneNumber
    val mobilePhoneNumber: PhoneNumber
    val departmentPhoneNumber: PhoneNumber
    val directPhoneNumber: PhoneNumber
    val faxNumber: String
    val clickableEmail: ClickableEmail
    val address: DisplayAddress

    // Only IN_PROGRESS and FINISHED are told apart. For any other summarized status both flags are
    // false, so blank fields produce no placeholder or premium item at all.
    val summarizedStatus = card.entryStatus.getSummarizedStatus()
    val isInProgress = summarizedStatus == EntryStatus.IN_PROGRESS
    val isFinished = summarizedStatus == EntryStatus.FINISHED

    // The promotion is dropped while the user status reports isTranscendent
    val storePromotion: Option<Transition> =
        allEntryPremiumPromotionStore.value
            .filter { !(userStatusStore.value.isTranscendent) }

    // CompanyTel
    if (card.companyPhoneNumber.isNotEmpty()) {
        companyPhoneNumber = PhoneNumber(PhoneNumberKind.COMPANY, card.companyPhoneNumber)
        // Each phone and mail action carries a security log made of a per-field ActionId and this
        // store's personId. The company number alone has no detail message label.
        outputFlowCollector.emit(
            ProfileItem.ContactAction.PhoneAction(
                number = companyPhoneNumber,
                detailMessageResId = None,
                securityLog = Some(
                    ProfileItem.ContactAction.SecurityLogParams(
                        ActionId(165010020),
                        personId
                    )
                ),
                premiumAction = None
            )
        )
    } else {
        // A blank company number emits the staff placeholder while in progress without checking
        // the promotion. The address, fax, URL and later phone placeholders do check it.
        if (isInProgress) {
            outputFlowCollector.emit(
                ProfileItem.StaffInputAction(R.drawable.ic_icon_phone))
        }
    }

    // MobileTel
    if (card.mobilePhoneNumber.isNotEmpty()) {
        mobilePhoneNumber = PhoneNumber(PhoneNumberKind.MOBILE, card.mobilePhoneNumber)
        outputFlowCollector.emit(
            ProfileItem.ContactAction.PhoneAction(
                number = mobilePhoneNumber,
                detailMessageResId = Some(R.string.people_details_card_info_mobile_phone),
                securityLog = Some(
                    ProfileItem.ContactAction.SecurityLogParams(
                        ActionId(165010030),
                        personId
                    )
                ),
                premiumAction = None
            )
        )
    }

    // DepartmentTel
    if (card.departmentNumber.isNotEmpty()) {
        departmentPhoneNumber = PhoneNumber(PhoneNumberKind.DEPARTMENT, card.departmentNumber)
        outputFlowCollector.emit(
            ProfileItem.ContactAction.PhoneAction(
                number = departmentPhoneNumber,
                detailMessageResId = Some(R.string.people_details_card_info_department_phone),
                securityLog = Some(
                    ProfileItem.ContactAction.SecurityLogParams(
                        ActionId(165010045),
                        personId
                    )
                ),
                premiumAction = None
            )
        )
    }

    // DirectTel
    if (card.directLineNumber.isNotEmpty()) {
        directPhoneNumber = PhoneNumber(PhoneNumberKind.DIRECT, card.directLineNumber)
        outputFlowCollector.emit(
            ProfileItem.ContactAction.PhoneAction(
                number = directPhoneNumber,
                detailMessageResId = Some(R.string.people_details_card_info_direct_phone),
                securityLog = Some(
                    ProfileItem.ContactAction.SecurityLogParams(
                        ActionId(165010040),
                        personId
                    )
                ),
                premiumAction = None
            )
        )
    }

    // Email
    if (card.email.isNotEmpty()) {
        // Bundles the mail address with the card's company and full name, which are passed along
        // to MailAction.
        clickableEmail = ClickableEmail(
            address = card.email,
            companyName = card.companyName,
            userName = card.fullName
        )

        outputFlowCollector.emit(
            ProfileItem.ContactAction.MailAction(
                email = clickableEmail,
                securityLog = Some(
                    ProfileItem.ContactAction.SecurityLogParams(
                        ActionId(165010050),
                        personId
                    )
                ),
                premiumAction = None
            )
        )
    } else {
        // A blank email follows the same unconditional in-progress placeholder rule as the company
        // number.
        if (isInProgress) {
            outputFlowCollector.emit(
                ProfileItem.StaffInputAction(R.drawable.ic_icon_mail))
        }
    }

    // Address
    if (card.postalCode.isNotEmpty() || card.address.isNotEmpty()) {
        // Either part alone is enough: a postal code with empty address text still yields a
        // MapAction.
        address = DisplayAddress(card.postalCode, card.address)
        outputFlowCollector.emit(
            ProfileItem.ContactAction.MapAction(address))
    } else {
        // Blank address while in progress: a None promotion gives the staff placeholder, Some
        // while logged in gives the premium item, and Some while logged out gives nothing. When
        // finished, only the premium item is possible, so None emits nothing. Example:
        // isTranscendent true turns a present promotion into None, so an in-progress card gets the
        // staff placeholder.
        if (isInProgress) {
            if (storePromotion is None) {
                outputFlowCollector.emit(
                    ProfileItem.StaffInputAction(R.drawable.ic_icon_address)
                )
            } else if (storePromotion is Some && context.isLoggedIn()) {
                val storePromotionTransition = (storePromotion as Some).value
                outputFlowCollector.emit(
                    ProfileItem.PremiumInputAction(
                        R.drawable.ic_icon_address,
                        storePromotionTransition
                    )
                )
            }
        }
        else if (isFinished) {
            if (storePromotion is Some && context.isLoggedIn()) {
                val storePromotionTransition = (storePromotion as Some).value
                outputFlowCollector.emit(
                    ProfileItem.PremiumInputAction(
                        R.drawable.ic_icon_address,
                        storePromotionTransition
                    )
                )
            }
        }
    }

    // Placeholders for phone numbers still missing while the entry is in progress
    if (card.mobilePhoneNumber.isEmpty() && isInProgress) {
        // These three blocks apply the address rule to each blank mobile, department and direct
        // number, and each emits its own phone-icon item. An in-progress card with all four
        // numbers blank and no promotion therefore gets four StaffInputAction(ic_icon_phone)
        // items: one earlier for the company number and three here.
        if (storePromotion is None) {
            outputFlowCollector.emit(
                ProfileItem.StaffInputAction(R.drawable.ic_icon_phone)
            )
        } else if (storePromotion is Some && context.isLoggedIn()) {
            val storePromotionTransition = (storePromotion as Some).value
            outputFlowCollector.emit(
                ProfileItem.PremiumInputAction(R.drawable.ic_icon_phone, storePromotionTransition)
            )
        }
    }

    if (card.departmentNumber.isEmpty() && isInProgress) {
        if (storePromotion is None) {
            outputFlowCollector.emit(
                ProfileItem.StaffInputAction(R.drawable.ic_icon_phone)
            )
        } else if (storePromotion is Some && context.isLoggedIn()) {
            val storePromotionTransition = (storePromotion as Some).value
            outputFlowCollector.emit(
                ProfileItem.PremiumInputAction(R.drawable.ic_icon_phone, storePromotionTransition)
            )
        }
    }

    if (card.directLineNumber.isEmpty() && isInProgress) {
        if (storePromotion is None) {
            outputFlowCollector.emit(
                ProfileItem.StaffInputAction(R.drawable.ic_icon_phone)
            )
        } else if (storePromotion is Some && context.isLoggedIn()) {
            val storePromotionTransition = (storePromotion as Some).value
            outputFlowCollector.emit(
                ProfileItem.PremiumInputAction(R.drawable.ic_icon_phone, storePromotionTransition)
            )
        }
    }

    // Fax
    if (card.companyFaxNumber.isNotEmpty()) {
        // Fax is shown as an OtherAction with its plain string and the fax label, with no security
        // log.
        faxNumber = card.companyFaxNumber
        outputFlowCollector.emit(ProfileItem.ContactAction.OtherAction(faxNumber,
            Some(R.string.people_details_card_info_fax)))
    } else {
        // A blank fax uses the in-progress rule of the address but has no FINISHED branch, so
        // finished cards show nothing for it.
        if (isInProgress) {
            if (storePromotion is None) {
                outputFlowCollector.emit(
                    ProfileItem.StaffInputAction(R.drawable.icon_fax)
                )
            } else if (storePromotion is Some && context.isLoggedIn()) {
                val storePromotionTransition = (storePromotion as Some).value
                outputFlowCollector.emit(
                    ProfileItem.PremiumInputAction(R.drawable.icon_fax, storePromotionTransition)
                )
            }
        }
    }

    // URL
    if (card.url.isNotEmpty()) {
        // The URL is passed through unchanged, with no security log.
        outputFlowCollector.emit(
            ProfileItem.ContactAction.BrowserAction(
                url = card.url
            )
        )
    } else {
        // A blank URL follows the same in-progress rule as fax: staff placeholder on None, premium
        // item only when logged in.
        if (isInProgress) {
            if (storePromotion is None) {
                outputFlowCollector.emit(
                    ProfileItem.StaffInputAction(R.drawable.ic_icon_network)
                )
            } else if (storePromotion is Some && context.isLoggedIn()) {
                val storePromotionTransition = (storePromotion as Some).value
                outputFlowCollector.emit(
                    ProfileItem.PremiumInputAction(R.drawable.ic_icon_network, storePromotionTransition)
                )
            }
        }
    }
}
