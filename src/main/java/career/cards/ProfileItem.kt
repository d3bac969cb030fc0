/*
 * Defines the closed set of row models a profile list can hold, one subclass per kind of row. Rows
 * that carry no data are singleton objects. The other rows are data classes, mostly wrapping one
 * item from app.colleague.ProfileItem, so their equality follows the wrapped values.
 * ProfileEmptyItem fixes an icon, label, empty text and tracking id for each section, and
 * Placeholder covers the loading and error states.
 */
package career.cards

import androidx.annotation.ColorRes
import app.action2.ActionId
import app.colleague.ProfileItem.ActionItem
import app.colleague.ProfileItem.CardListItem
import app.colleague.ProfileItem.CareerSummaryItem
import app.colleague.ProfileItem.CompanyItem
import app.colleague.ProfileItem.ContentSpaceItem
import app.colleague.ProfileItem.DepartmentAndTitleItem
import app.colleague.ProfileItem.EducationalRecordItem
import app.colleague.ProfileItem.FeedHeaderItem
import app.colleague.ProfileItem.ShowAllItem
import app.colleague.ProfileItem.TagItem
import app.colleague.ProfileItem.TitleIconItem
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.user.UserIcon
import app.display.DisplayText

sealed class ProfileItem {
    /**
     * isPremium is stored beside the icon, so a change in either one gives a different, unequal
     * header row.
     */
    data class ProfileHeader(
        val icon: UserIcon,
        val isPremium: Boolean
    ) : ProfileItem()

    object Spacer : ProfileItem()

    data class JobDescription(
        val value: DisplayText,
        @ColorRes val colorResId: Int
    ) : ProfileItem()

    object Divider : ProfileItem()

    data class Company(val item: CompanyItem) : ProfileItem()

    data class DepartmentAndTitle(val item: DepartmentAndTitleItem) : ProfileItem()

    data class CardCount(val count: Int) : ProfileItem()

    data class CardList(val item: CardListItem) : ProfileItem()

    /**
     * Being sealed, a when over Placeholder needs only the two object cases.
     */
    sealed class Placeholder : ProfileItem() {
        object Loading : Placeholder()
        object Error : Placeholder()

        /** The my-page rows name the states by what they show: Loading = "updating", Error = the date error. */
        companion object {
            /**
             * Both getters return the existing singletons, so Updating === Loading and DateError
             * === Error. Code that matches on Placeholder sees only Loading or Error.
             */
            val Updating: Placeholder get() = Loading
            val DateError: Placeholder get() = Error
        }
    }

    data class CardInfo(val item: ActionItem) : ProfileItem()
    object Footer : ProfileItem()
    data class CardEditButton(val cardId: CardId) : ProfileItem()

    data class CareerSummary(val item: CareerSummaryItem) : ProfileItem()

    data class CareerSectionHeader(val item: TitleIconItem.TaltaTiaTitle) : ProfileItem()

    /**
     * The wrapped type is written with its full path because this nested class shares its simple
     * name, TaltaTiaItem.
     */
    data class TaltaTiaItem(val item: app.colleague.ProfileItem.TaltaTiaItem) : ProfileItem()

    data class TaltaTiaReadMore(val item: ShowAllItem.ExpandItem) : ProfileItem()

    data class EducationalRecordSectionHeader(val item: TitleIconItem.EducationTitle) : ProfileItem()

    data class EducationalRecord(val educationalRecord: EducationalRecordItem) : ProfileItem()

    data class EducationalRecordMoreButton(val item: ShowAllItem.CollapseItem) : ProfileItem()

    /**
     * The first three values are Int resource ids for the drawable, label and empty text, and
     * tracking is the ActionId for the section. Each subclass object fixes all four, so every use
     * of one section shares the same set.
     */
    sealed class ProfileEmptyItem(
        val icon: Int,
        val label: Int,
        val emptyText: Int,
        val tracking: ActionId
    ) : ProfileItem() {
        object CareerSummaryEmpty : ProfileEmptyItem(
            R.drawable.icon_job_on,
            R.string.profile_item_card_career_summary,
            R.string.not_registered_profile_information,
            ActionId(999_005_011)
        )

        object SkillTagEmpty : ProfileEmptyItem(
            R.drawable.icon_tag,
            R.string.profile_item_skill_tag,
            R.string.profile_item_card_empty,
            ActionId(999_005_102)
        )

        object EducationalEmpty : ProfileEmptyItem(
            R.drawable.icon_graduate_on,
            R.string.profile_item_card_educational_background,
            R.string.profile_item_card_empty,
            ActionId(999_005_119)
        )
    }

    data class CommonTitleAndIconHeader(val item: TitleIconItem.CommonTitleAndIcon) : ProfileItem()

    data class Tag(val item: TagItem) : ProfileItem()

    data class PostContent(val item: FeedHeaderItem.FeedContentItem) : ProfileItem()

    data class PostEmpty(val item: FeedHeaderItem.FeedPlaceholderItem) : ProfileItem()

    data class ContentSpace(val item : ContentSpaceItem) : ProfileItem()

    object Space : ProfileItem()

}
