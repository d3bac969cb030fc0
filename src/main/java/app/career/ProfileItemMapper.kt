/*
 * Maps each app.colleague.ProfileItem to the screen-level item type in a single when with no else
 * branch, so every ProfileItem subtype has to be listed there. Most subtypes are wrapped as they
 * are. The company, card-list and map-action items are first copied with a fixed ActionId. Card
 * status items become a placeholder or a blank space, post headers reuse the common title header,
 * and feed-related items are rejected.
 */
package app.career

import core.option.Option
import app.action2.ActionId
import app.colleague.ProfileItem
import app.profile.card.EntryStatus
import career.cards.ProfileItem as ProfileScreenItem

object ProfileItemMapper {

    /**
     * JvmStatic lets Java callers call toItem as a static method. FeedHeaderItem, DividerItem and
     * FeedPlaceholderItem throw IllegalStateException, so callers must drop them first. EmptyItem
     * becomes a Divider. PostHeaderItem recurses once with a new CommonTitleAndIcon, which yields
     * a CommonTitleAndIconHeader.
     */
    @JvmStatic
    fun toItem(y: ProfileItem): ProfileScreenItem = when (y) {
        is ProfileItem.CompanyItem -> ProfileScreenItem.Company(
                y.copy(
                        actionId = Option.of(
                                ActionId(
                                        999005110))))

        is ProfileItem.ConnectedColleaguesItem -> ProfileScreenItem.ConnectedColleagues(y)

        is ProfileItem.CardListItem -> ProfileScreenItem.CardList(
                y.copy(
                        tapCardActionId = Option.of(
                                ActionId(
                                        999005109))))

        is ProfileItem.CardInfoItem.ContactAction.PhoneAction -> ProfileScreenItem.CardInfo(y)
        is ProfileItem.CardInfoItem.ContactAction.MailAction -> ProfileScreenItem.CardInfo(y)

        is ProfileItem.CardInfoItem.ContactAction.MapAction -> ProfileScreenItem.CardInfo(
                y.copy(
                        actionId = Option.of(
                                ActionId(
                                        999005117))))

        is ProfileItem.CardInfoItem.ContactAction.BrowserAction -> ProfileScreenItem.CardInfo(y)
        is ProfileItem.CardInfoItem.ContactAction.OtherAction -> ProfileScreenItem.CardInfo(y)
        is ProfileItem.CardInfoItem.ActionItem -> ProfileScreenItem.CardInfo(y)
        is ProfileItem.CardInfoItem.PremiumInputAction -> ProfileScreenItem.CardInfo(y)

        is ProfileItem.EmptyItem -> ProfileScreenItem.Divider
        is ProfileItem.ContentSpaceItem -> ProfileScreenItem.ProfileSpace(y)

        is ProfileItem.TagItem.TagHeaderItem -> ProfileScreenItem.Tag(y)
        is ProfileItem.TagItem.TagContentItem -> ProfileScreenItem.Tag(y)

        is ProfileItem.FeedHeaderItem,
        is ProfileItem.DividerItem,
        is ProfileItem.FeedPlaceholderItem ->
            throw IllegalStateException()

        is ProfileItem.CardStatusItem -> when (y.summarizedStatus) {
            // Only IN_PROGRESS and FAILED give a placeholder, loading and error respectively,
            // while UNKNOWN and FINISHED both give the same Space item.
            EntryStatus.SummarizedStatus.UNKNOWN -> ProfileScreenItem.Space
            EntryStatus.SummarizedStatus.IN_PROGRESS -> ProfileScreenItem.StatusPlaceholder.LoadingPlaceholder
            EntryStatus.SummarizedStatus.FAILED -> ProfileScreenItem.StatusPlaceholder.ErrorPlaceholder
            EntryStatus.SummarizedStatus.FINISHED -> ProfileScreenItem.Space
        }

        is ProfileItem.EducationalRecordItem -> ProfileScreenItem.EducationalRecordMoreButton(y)

        is ProfileItem.ShowAllItem.CollapseItem -> ProfileScreenItem.ShowAllCollapse(y)
        is ProfileItem.ShowAllItem.ExpandItem -> ProfileScreenItem.ShowAllExpand(y)
        is ProfileItem.TitleIconItem.TaltaTiaTitle -> ProfileScreenItem.CareerSectionHeader(y)
        is ProfileItem.TitleIconItem.EducationTitle -> ProfileScreenItem.EducationalRecordSectionHeader(y)
        is ProfileItem.TitleIconItem.CommonTitleAndIcon -> ProfileScreenItem.CommonTitleAndIconHeader(y)
        is ProfileItem.TaltaTiaItem -> ProfileScreenItem.TaltaTiaItem(y)
        is ProfileItem.PostItem.PostHeaderItem -> toItem(ProfileItem.TitleIconItem.CommonTitleAndIcon())
        is ProfileItem.PostItem.PostContentItem -> ProfileScreenItem.PostContent(y)
        is ProfileItem.PostItem.PostEmptyItem -> ProfileScreenItem.PostEmpty(y)
        is ProfileItem.DepartmentAndTitleItem -> ProfileScreenItem.DepartmentAndTitle(y)
    }
}
