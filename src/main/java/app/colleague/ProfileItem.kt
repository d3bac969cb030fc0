/*
 * A sealed hierarchy of immutable row models for a profile screen list, where each subclass
 * carries only the data its row needs: resource ids, domain ids and Option-wrapped action ids.
 * Nested sealed groups (titles, actions, tags, feed rows) let a consumer use an exhaustive `when`
 * to handle a whole family at once or each leaf on its own. Objects are stateless singletons, and
 * data classes compare by value. TagList sits outside the hierarchy: it bundles a tag header with
 * its contents and flattens them into TagItems through toTagItems.
 */
package app.colleague

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.action2.ActionId
import app.display.DisplayAddress
import app.display.DisplayDepartmentTitle
import app.person2.ClickableEmail
import app.post.item.PostItem
import transition.Transition2
import app.profile.card.CareerPeriod
import app.profile.card.EntryStatus
import app.profile.card.Period
import app.tag.TagValue
import core.option.None
import core.option.Option
import java.util.Date
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

sealed class ProfileItem {
    data class CareerSummaryItem(
        val value: String,
        override val isEditable: Boolean
    ) : ProfileItem(), EditableSummary

    /**
     * tapCardActionId defaults to None, so callers without a tap action can omit it; no bound
     * between currentSelectedIndex and the size of cards is fixed here.
     */
    data class CardListItem(
        val cards: List<CardEntry>,
        val currentSelectedIndex: Int,
        val tapCardActionId: Option<ActionId> = None
    ) : ProfileItem() {
        /**
         * frontCardImage is nullable while backCardImage is not, so an entry may lack a front
         * image but always has a back one.
         */
        data class CardEntry(
            val cardId: CardId,
            val frontCardImage: CardImage?,
            val backCardImage: CardImage
        )
    }

    data class CardStatusItem(
        val summarizedStatus: EntryStatus.SummarizedStatus
    ) : ProfileItem()

    /**
     * labelResId lives in the sealed parent, so ExpandItem and CollapseItem share one label
     * string; only the object's type tells expand from collapse.
     */
    sealed class ShowAllItem : ProfileItem() {
        object ExpandItem : ShowAllItem()

        object CollapseItem : ShowAllItem()

        val labelResId = R.string.common_show_all
    }

    /**
     * Subclasses that also implement ActionIconProvider add an actionIconResId; a consumer tells
     * them apart with an `is ActionIconProvider` check, because the base type declares no action
     * icon.
     */
    sealed class TitleIconItem : ProfileItem() {
        abstract val iconResId: Int

        @get:StringRes
        abstract val titleResId: Int

        object TaltaTiaTitle : TitleIconItem(), ActionIconProvider {
            override val actionIconResId = R.drawable.icon_edit
            override val iconResId = R.drawable.icon_building_on
            override val titleResId = R.string.people_details_card_date_eightuser_career_history
        }

        /**
         * Both parameters have defaults, so CommonTitleAndIcon() yields the information icon with
         * the my-post title, and either value can be replaced alone.
         */
        data class CommonTitleAndIcon(
            override val iconResId: Int = R.drawable.icon_information_on,
            override val titleResId: Int = R.string.profile_item_my_post
        ) : TitleIconItem()

        object EducationTitle : TitleIconItem(), ActionIconProvider {
            override val actionIconResId = R.drawable.icon_add
            override val iconResId = R.drawable.icon_graduate_on
            override val titleResId = R.string.profile_item_card_educational_background
        }

        /** Title rows that also show an action button with its own icon. */
        interface ActionIconProvider {
            @get:DrawableRes
            val actionIconResId: Int
        }
    }

    /**
     * companyId is an Option, so a company row can show a name with no id behind it.
     */
    data class CompanyItem(
        val companyId: Option<CompanyId>,
        val name: String,
        val actionId: Option<ActionId> = None
    ) : ProfileItem()

    data class DepartmentAndTitleItem(
        val value: DisplayDepartmentTitle
    ) : ProfileItem()

    /**
     * Image fields follow the same rule as CardEntry: the front images may be null, the back image
     * is required.
     */
    data class TaltaTiaItem(
        val cardId: CardId,
        val companyName: String,
        val period: CareerPeriod,
        val departmentAndTitle: DisplayDepartmentTitle,
        val cardImage: CardImage?,
        val frontDetailImage: CardImage?,
        val backDetailImage: CardImage
    ) : ProfileItem()

    data class ConnectedColleaguesItem(
        val connectedColleagues: List<ConnectedColleagueItem>
    ) : ProfileItem()

    data class EducationalRecordItem(
        val recordId: String,
        val schoolName: String,
        val faculty: String,
        val degree: String,
        val period: Period
    ) : ProfileItem()

    data class ExchangeDateItem(
        val date: Date,
        val isLinked: Boolean
    ) : ProfileItem()

    sealed class ActionItem : ProfileItem() {
        /**
         * Each leaf overrides iconResId and colorResId as constructor properties with its own
         * defaults and passes them up, so the base class and the leaf expose the same values;
         * OtherAction defaults to a fax icon in gray, every other leaf to eight_blue.
         */
        sealed class ContactAction(
            @DrawableRes open val iconResId: Int,
            @ColorRes open val colorResId: Int
        ) : ActionItem() {
            /**
             * PhoneAction and MailAction hold this as an Option, so a contact action may carry no
             * person to log against.
             */
            data class SecurityLogParams(
                val actionId: ActionId,
                val personId: PersonId
            )

            /**
             * Unlike MapAction, the Option parameters here have no defaults, so every caller must
             * pass tagMessageResId, securityLogParams and actionId explicitly.
             */
            data class PhoneAction(
                val phoneNumber: PhoneNumber,
                val tagMessageResId: Option<Int>,
                val securityLogParams: Option<SecurityLogParams>,
                val actionId: Option<ActionId>,
                @DrawableRes override val iconResId: Int = R.drawable.ic_icon_phone,
                @ColorRes override val colorResId: Int = R.color.eight_blue
            ) : ContactAction(iconResId, colorResId)

            data class MailAction(
                val email: ClickableEmail,
                val securityLogParams: Option<SecurityLogParams>,
                val actionId: Option<ActionId>,
                @DrawableRes override val iconResId: Int = R.drawable.ic_icon_mail,
                @ColorRes override val colorResId: Int = R.color.eight_blue
            ) : ContactAction(iconResId, colorResId)

            data class MapAction(
                val address: DisplayAddress,
                val actionId: Option<ActionId> = None,
                @DrawableRes override val iconResId: Int = R.drawable.ic_icon_address,
                @ColorRes override val colorResId: Int = R.color.eight_blue
            ) : ContactAction(iconResId, colorResId)

            /**
             * actionId has a default but comes before the required url, so a caller that skips it
             * must pass url by name.
             */
            data class BrowserAction(
                val actionId: Option<ActionId> = None,
                val url: String,
                @DrawableRes override val iconResId: Int = R.drawable.ic_icon_network,
                @ColorRes override val colorResId: Int = R.color.eight_blue
            ) : ContactAction(iconResId, colorResId)

            data class OtherAction(
                val actionId: Option<ActionId> = None,
                val text: String,
                val tagMessageResId: Option<Int>,
                @DrawableRes override val iconResId: Int = R.drawable.icon_fax,
                @ColorRes override val colorResId: Int = R.color.gray
            ) : ContactAction(iconResId, colorResId)
        }

        /**
         * PremiumInputAction and StaffInputAction extend ActionItem directly, not ContactAction,
         * so they carry an icon but no color.
         */
        data class PremiumInputAction(
            @DrawableRes val iconResId: Int,
            val premiumPromotion: Transition2
        ) : ActionItem()

        data class StaffInputAction(
            @DrawableRes val iconResId: Int
        ) : ActionItem()
    }

    sealed class TagItem : ProfileItem() {
        data class TagHeaderItem(
            val title: TagHeaderTitle,
            val tagNames: List<String>,
            val tag: TagType,
            val isExpanded: Boolean,
            val canEdit: Boolean
        ) : TagItem() {
            sealed class TagHeaderTitle() {
                /**
                 * count goes up to the base and is overridden in each leaf, so MyTagTitle(3).count
                 * and (it as TagCountTitle).count both give 3; EmptyTagTitle leaves carry no
                 * count.
                 */
                sealed class TagCountTitle(open val count: Int) : TagHeaderTitle() {
                    data class MyTagTitle(override val count: kotlin.Int) : TagCountTitle(count)

                    data class SkillTagTitle(override val count: kotlin.Int) : TagCountTitle(count)
                }

                sealed class EmptyTagTitle() : TagHeaderTitle() {

                    object EmptyMyTagTitle : EmptyTagTitle()

                    object EmptySkillTitle : EmptyTagTitle()
                }
            }
        }

        data class TagContentItem(
            val content: TagValue
        ) : TagItem()

        enum class TagType {
            SKILL,
            MY_TAG
        }
    }

    sealed class FeedHeaderItem : ProfileItem() {
        data class FeedHeader(
            @StringRes val titleResId: Int,
            val feedFollowingState: FollowState
        ) : FeedHeaderItem()

        data class FeedContentItem(
            val item: PostItem
        ) : FeedHeaderItem()

        object FeedPlaceholderItem : FeedHeaderItem()
    }

    /**
     * TagList is not a ProfileItem; it must be flattened with toTagItems before it joins a list of
     * rows.
     */
    data class TagList(
        val header: TagItem.TagHeaderItem,
        val contents: List<TagItem.TagContentItem>
    ) {
        /**
         * The spread puts the header first and then the contents in order: header H with contents
         * [A, B] gives [H, A, B], and empty contents give [H].
         */
        fun toTagItems(): List<TagItem> = listOf(header, *contents.toTypedArray())
    }

    object DividerItem : ProfileItem()

    object SectionSpaceItem : ProfileItem()

    /**
     * height is a plain Int; this class fixes no unit or range for it.
     */
    data class ContentSpaceItem(
        val height: Int
    ) : ProfileItem()
}
