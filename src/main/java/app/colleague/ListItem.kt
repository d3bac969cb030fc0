/*
 * Defines the closed set of row models for a person's detail list. Each row holds either a
 * ProfileItem to render or the data the row needs directly. Because the class is sealed, a when
 * over ListItem must cover every subtype, and the nested ActionArea and PremiumPromotionState
 * hierarchies are sealed too. Data classes give rows value equality, while object rows are
 * singletons.
 */
package app.colleague

import androidx.annotation.StringRes
import app.person2.ClickableEmail
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PhoneNumber
import transition.Transition2

sealed class ListItem {
    data class Tag(val item: ProfileItem.TagItem): ListItem()

    data class CardEditButton(val cardId: CardId) : ListItem()

    data class DepartmentAndTitle(val item: ProfileItem.DepartmentAndTitleItem): ListItem()

    data class FriendCardHeader(
        val name: String,
        val phones: List<PhoneNumber>,
        val email: ClickableEmail,
        val actionArea: ActionArea
    ): ListItem() {
        sealed class ActionArea {
            object NoAction: ActionArea()
            data class Invite(
                @StringRes val textStringRes: Int,
                val isEnable: Boolean
            ): ActionArea()
        }
    }

    object EmptyItem : ListItem()

    data class ContentSpace(val item: ProfileItem.ContentSpaceItem): ListItem()

    data class Company(val item: ProfileItem.CompanyItem): ListItem()

    data class ConnectedColleagues(val item: ProfileItem.ConnectedColleaguesItem): ListItem()

    data class ExchangeDate(val item: ProfileItem.ExchangeDateItem): ListItem()

    data class SectionSpace(val item: ProfileItem.SectionSpaceItem): ListItem()

    data class SingleCardImage(
            val frontCardImage: CardImage,
            val backCardImage: CardImage
        ) : ListItem()

    /**
     * PremiumPromotionState extends ListItem, so InProgress, Failed and Hidden each appear
     * directly as rows. The Option held by InProgress may be empty.
     */
    sealed class PremiumPromotionState : ListItem() {
        data class InProgress(val premiumPromotion: Option<Transition2>) : PremiumPromotionState()
        data class Failed(val cardId: CardId) : PremiumPromotionState()
        object Hidden : PremiumPromotionState()
    }

    /**
     * Wraps a DividerItem, matching how toListItem maps DividerItem to UnsharedContent.
     */
    data class UnsharedContent(val item: ProfileItem.DividerItem): ListItem()

    data class CardInfo(val item: ProfileItem.ActionItem): ListItem()
}
