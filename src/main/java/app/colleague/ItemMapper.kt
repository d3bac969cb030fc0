/*
 * Converts each ProfileItem variant into the ProfileCardItem that the profile card list renders,
 * using a single when expression on the item's type. Most variants are wrapped unchanged. The
 * company, card-list and map items are first copied with a fixed ActionId wrapped in an Option.
 * Card status items are reduced to either a placeholder or a divider, depending on their
 * summarized status.
 */
package app.colleague

import app.action2.ActionId
import app.profile.card.EntryStatus
import core.option.toOption

/**
 * Phone, mail, browser, other, staff-input and premium-input actions pass through to CardInfo
 * untouched, and only the map action has its actionId replaced. TagHeaderItem and TagContentItem
 * both map to the same Tag row. TitleIconItem is flattened into its icon and title resource ids
 * instead of being wrapped.
 */
internal fun ProfileItem.toListItem(): ProfileCardItem = when (this) {
    is ProfileItem.CompanyItem -> ProfileCardItem.Company(this.copy(
        actionId = ActionId(999020010).toOption()
    ))
    is ProfileItem.DepartmentAndTitleItem -> ProfileCardItem.DepartmentAndTitle(item = this)
    is ProfileItem.CardListItem -> ProfileCardItem.CardList(
        item = this.copy(
            tapCardActionId = ActionId(999020001).toOption())
    )
    is ProfileItem.ActionItem.ContactAction.PhoneAction,
    is ProfileItem.ActionItem.ContactAction.MailAction -> ProfileCardItem.CardInfo(item = this)
    is ProfileItem.ActionItem.ContactAction.MapAction -> ProfileCardItem.CardInfo(
            item = this.copy(
                actionId = ActionId(999020016).toOption()
            ))
    is ProfileItem.ActionItem.ContactAction.BrowserAction,
    is ProfileItem.ActionItem.ContactAction.OtherAction,
    is ProfileItem.ActionItem.StaffInputAction,
    is ProfileItem.ActionItem.PremiumInputAction -> ProfileCardItem.CardInfo(item = this)
    is ProfileItem.ContentSpaceItem -> ProfileCardItem.ContentSpace(item = this)
    is ProfileItem.TagItem.TagHeaderItem -> ProfileCardItem.Tag(item = this)
    is ProfileItem.ConnectedColleaguesItem -> ProfileCardItem.ConnectedColleagues(item = this)
    is ProfileItem.TagItem.TagContentItem -> ProfileCardItem.Tag(item = this)
    is ProfileItem.ExchangeDateItem -> ProfileCardItem.ExchangeDate(item = this)
    is ProfileItem.DividerItem -> ProfileCardItem.UnsharedContent(item = this)
    is ProfileItem.SectionSpaceItem -> ProfileCardItem.SectionSpace(item = this)
    is ProfileItem.CardStatusItem -> when (this.summarizedStatus) {
        // Every status other than IN_PROGRESS, including UNKNOWN and FAILED, yields the shared
        // Placeholder object rather than a status row.
        EntryStatus.SummarizedStatus.UNKNOWN,
        EntryStatus.SummarizedStatus.FAILED,
        EntryStatus.SummarizedStatus.FINISHED -> ProfileCardItem.Placeholder
        // Only an in-progress status produces the Divider row.
        EntryStatus.SummarizedStatus.IN_PROGRESS -> ProfileCardItem.Divider
    }
    is ProfileItem.EducationalRecordItem -> ProfileCardItem.EducationalRecord(educationalRecord = this)
    is ProfileItem.TitleIconItem -> ProfileCardItem.CareerSectionHeader(
        iconResId = this.iconResId, titleResId = this.titleResId)
    is ProfileItem.TaltaTiaItem -> ProfileCardItem.TaltaTiaItem(item = this)
    is ProfileItem.ShowAllItem.ExpandItem -> ProfileCardItem.TaltaTiaReadMore(item = this)
    is ProfileItem.ShowAllItem.CollapseItem -> ProfileCardItem.EducationalHistoryReadMore(item = this)
    is ProfileItem.FeedHeaderItem.FeedHeader -> ProfileCardItem.PostHeader(item = this)
    is ProfileItem.FeedHeaderItem.FeedContentItem -> ProfileCardItem.PostContent(item = this)
    is ProfileItem.FeedHeaderItem.FeedPlaceholderItem -> ProfileCardItem.PostEmpty(item = this)
    is ProfileItem.CareerSummaryItem -> ProfileCardItem.CareerSummary(item = this)
}
