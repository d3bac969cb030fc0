/*
 * Defines a closed set of item types for a profile card: a few carry their own fields, and most
 * simply wrap one ProfileItem value. Because ProfileCardItem is sealed, a `when` over it can be
 * exhaustive, so adding a variant forces every such `when` to handle it. ProfileCardHeader is the
 * richest variant, grouping identity, contact data, an action button and the exchange state.
 */
package app.colleague

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.person2.ClickableEmail
import core.option.Option
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon

sealed class ProfileCardItem {
    /**
     * Five exchange states exist; only None (with its isMe flag) and Received (with its comment
     * text) carry data, and the other three are singletons matched by identity.
     */
    sealed class ExchangeStatus {
        data class None(val isMe: Boolean) : ExchangeStatus()
        object PendingStatus : ExchangeStatus()
        object ConnectedStatus : ExchangeStatus()
        data class Received(val comment: String) : ExchangeStatus()
        object BlockedStatus : ExchangeStatus()
    }

    /**
     * Optional parts are modelled explicitly: linkIcon and email use Option for absence, and
     * phones may be an empty list.
     */
    data class ProfileCardHeader(
        val personId: PersonId,
        val name: HeaderName,
        val userIcon: UserIcon,
        val phones: List<PhoneNumber>,
        val linkIcon: Option<LinkStatus>,
        val email: Option<ClickableEmail>,
        val actionButtonInfo: ActionButtonInfo,
        val exchangeStatus: ExchangeStatus
    ) : ProfileCardItem() {
        /**
         * A missing name is its own singleton EmptyName rather than a Name value.
         */
        sealed class HeaderName {
            object EmptyName : HeaderName()
            data class Name(
                val value: String
            ) : HeaderName()
        }

        /**
         * text and icon are Android resource IDs, and a null icon means the button has no icon.
         */
        data class ActionButtonInfo(
            @StringRes val text: Int,
            @DrawableRes val icon: Int?,
            val isEnable: Boolean,
        )
    }

    data class JobDescription(val text: String) : ProfileCardItem()
    data class CardCount(val count: Int) : ProfileCardItem()
    /**
     * Each wrapper holds one ProfileItem, so data class equality and hashing follow the wrapped
     * item's own equals and hashCode.
     */
    data class CardList(val item: ProfileItem.CardListItem) : ProfileCardItem()
    object Divider : ProfileCardItem()
    data class Company(val item: ProfileItem.CompanyItem) : ProfileCardItem()
    data class DepartmentAndTitle(val item: ProfileItem.DepartmentAndTitleItem) : ProfileCardItem()
    data class CardInfo(val item: ProfileItem.ActionItem) : ProfileCardItem()
    data class ExchangeDate(val item: ProfileItem.ExchangeDateItem) : ProfileCardItem()
    data class ContentSpace(val item: ProfileItem.ContentSpaceItem) : ProfileCardItem()
    data class Tag(
        val item: ProfileItem.TagItem
    ) : ProfileCardItem()
    data class ConnectedColleagues(val item: ProfileItem.ConnectedColleaguesItem) : ProfileCardItem()
    data class UnsharedContent(val item: ProfileItem.DividerItem) : ProfileCardItem()
    data class SectionSpace(val item: ProfileItem.SectionSpaceItem) : ProfileCardItem()
    data class CareerSummary(val item: ProfileItem.CareerSummaryItem) : ProfileCardItem()
    /**
     * Unlike its neighbours, this holds only two resource IDs and no ProfileItem.
     */
    data class CareerSectionHeader(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) : ProfileCardItem()
    data class TaltaTiaItem(val item: ProfileItem.TaltaTiaItem) : ProfileCardItem()
    data class TaltaTiaReadMore(val item: ProfileItem.ShowAllItem.ExpandItem) : ProfileCardItem()
    data class EducationalRecord(val educationalRecord: ProfileItem.EducationalRecordItem) : ProfileCardItem()
    data class EducationalHistoryReadMore(val item: ProfileItem.ShowAllItem.CollapseItem) : ProfileCardItem()
    data class PostHeader(val item: ProfileItem.FeedHeaderItem.FeedHeader) : ProfileCardItem()
    data class PostContent(val item: ProfileItem.FeedHeaderItem.FeedContentItem) : ProfileCardItem()
    data class PostEmpty(val item: ProfileItem.FeedHeaderItem.FeedPlaceholderItem) : ProfileCardItem()
    /**
     * Pairs the total count with which dialog kind, LIST or PREMIUM, goes with this item.
     */
    data class MutualAcquaintance(
        val totalCount: Int,
        val showDialog: AcquaintanceDialog
    ) : ProfileCardItem() {
        enum class AcquaintanceDialog { LIST, PREMIUM }
    }
    /**
     * A data-free singleton.
     */
    object Placeholder : ProfileCardItem()
}
