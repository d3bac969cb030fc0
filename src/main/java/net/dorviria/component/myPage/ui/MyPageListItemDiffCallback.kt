/*
 * Compares two snapshots of profile rows for a list diff. dispatchDiff stores both lists, and the
 * size and comparison methods index into them, so it must be called before the diff is computed.
 * areItemsTheSame decides whether two rows are the same mostly by row type alone. Educational
 * records, TaltaTia items, tags and posts are matched by an id. areContentsTheSame then checks
 * equality, and narrows card lists to their cards.
 */
package net.dorviria.component.myPage.ui

import app.colleague.ProfileItem.ActionItem
import app.colleague.ProfileItem.TagItem
import app.post.item.FeedItem
import career.cards.ProfileItem
import net.dorviria.common.util.DiffCallback

class MyPageListItemDiffCallback : DiffCallback<ProfileItem>() {
    private var oldList: List<ProfileItem> = emptyList()
    /**
     * Both lists start as the same empty list, so both sizes are 0 until dispatchDiff runs.
     */
    private var newList: List<ProfileItem> = oldList

    override fun dispatchDiff(old: List<ProfileItem>, new: List<ProfileItem>) {
        oldList = old
        newList = new
    }

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // Card list rows compare only their cards, so changes to other fields of the item do not
        // mark the row as changed. If the new row is not a CardList, newCards is null and the
        // result is false whenever oldCards is non-null.
        if (oldItem is ProfileItem.CardList) {
            val oldCards = oldItem.item.cards
            val newCards = (newList[newItemPosition] as? ProfileItem.CardList)?.item?.cards
            return oldCards == newCards
        }
        // Every other row uses plain equals on the whole item.
        return oldItem == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        // The when is an expression with no else branch, so every subtype of ProfileItem needs its
        // own branch here. Object rows such as Spacer, Footer and Space are matched by equality
        // rather than by type.
        return when (val oldItem = oldList[oldItemPosition]) {
            is ProfileItem.ProfileHeader -> newItem is ProfileItem.ProfileHeader
            ProfileItem.Spacer -> newItem is ProfileItem.Spacer
            is ProfileItem.JobDescription -> newItem is ProfileItem.JobDescription
            is ProfileItem.Divider -> newItem is ProfileItem.Divider
            is ProfileItem.Company -> newItem is ProfileItem.Company
            is ProfileItem.DepartmentAndTitle -> newItem is ProfileItem.DepartmentAndTitle
            is ProfileItem.CardInfo -> {
                // If the new row is not CardInfo, newModel is null, and every branch below yields
                // false because null is not an instance of any type.
                val newModel = newItem as? ProfileItem.CardInfo
                val action = oldItem.item
                // Two action rows count as the same only when their action subtype matches.
                // Whether their data changed is left to areContentsTheSame.
                when (action) {
                    is ActionItem.ContactAction.PhoneAction -> newModel?.item is ActionItem.ContactAction.PhoneAction
                    is ActionItem.ContactAction.MailAction -> newModel?.item is ActionItem.ContactAction.MailAction
                    is ActionItem.ContactAction.MapAction -> newModel?.item is ActionItem.ContactAction.MapAction
                    is ActionItem.ContactAction.BrowserAction -> newModel?.item is ActionItem.ContactAction.BrowserAction
                    is ActionItem.ContactAction.OtherAction -> newModel?.item is ActionItem.ContactAction.OtherAction
                    is ActionItem.StaffInputAction -> newModel?.item is ActionItem.StaffInputAction
                    is ActionItem.PremiumInputAction -> newModel?.item is ActionItem.PremiumInputAction
                }
            }
            is ProfileItem.CardEditButton -> newItem is ProfileItem.CardEditButton
            ProfileItem.Footer -> newItem is ProfileItem.Footer
            is ProfileItem.CardList -> {
                newItem is ProfileItem.CardList
            }
            is ProfileItem.CardCount -> newItem is ProfileItem.CardCount
            is ProfileItem.Placeholder -> newItem is ProfileItem.Placeholder
            is ProfileItem.CareerSummary -> newItem is ProfileItem.CareerSummary
            is ProfileItem.EducationalRecord -> {
                // Matching on recordId lets a record that moved to a new position be treated as a
                // move rather than a removal plus an insert.
                newItem is ProfileItem.EducationalRecord && newItem.educationalRecord.recordId == oldItem.educationalRecord.recordId
            }
            is ProfileItem.EducationalRecordMoreButton -> newItem is ProfileItem.EducationalRecordMoreButton
            is ProfileItem.ProfileEmptyItem -> when (oldItem) {
                ProfileItem.ProfileEmptyItem.CareerSummaryEmpty -> newItem is ProfileItem.ProfileEmptyItem.CareerSummaryEmpty
                ProfileItem.ProfileEmptyItem.EducationalEmpty -> newItem is ProfileItem.ProfileEmptyItem.EducationalEmpty
                ProfileItem.ProfileEmptyItem.SkillTagEmpty -> newItem is ProfileItem.ProfileEmptyItem.SkillTagEmpty
            }
            ProfileItem.Space -> newItem is ProfileItem.Space
            is ProfileItem.CareerSectionHeader -> newItem is ProfileItem.CareerSectionHeader
            is ProfileItem.TaltaTiaItem -> {
                // TaltaTia rows are keyed by cardId.
                newItem is ProfileItem.TaltaTiaItem && newItem.item.cardId == oldItem.item.cardId
            }
            is ProfileItem.TaltaTiaReadMore -> newItem is ProfileItem.TaltaTiaReadMore
            is ProfileItem.CommonTitleAndIconHeader -> newItem is ProfileItem.CommonTitleAndIconHeader
            ProfileItem.Space -> newItem is ProfileItem.Space
            is ProfileItem.EducationalRecordSectionHeader -> newItem is ProfileItem.EducationalRecordSectionHeader
            is ProfileItem.Tag -> {
                // Header tags are compared by reference identity and content tags by content id.
                // If the new row is not a Tag, the right-hand side is null, so the result is false
                // unless the old side is also null.
                when (val tagItem = oldItem.item) {
                    is TagItem.TagHeaderItem -> tagItem.tag === (newItem as? ProfileItem.Tag)?.item.let { it as? TagItem.TagHeaderItem }?.tag
                    is TagItem.TagContentItem -> tagItem.content.id == (newItem as? ProfileItem.Tag)?.item.let { it as? TagItem.TagContentItem }?.content?.id
                }
            }
            is ProfileItem.ContentSpace -> newItem is ProfileItem.ContentSpace
            is ProfileItem.PostContent -> {
                if (newItem is ProfileItem.PostContent) {
                    // A post id exists only for FeedItem.PostIdItem. When neither row holds one,
                    // both ids are null and the rows match; for example, two PostContent rows that
                    // both lack a PostIdItem compare as the same item.
                    val newId = (newItem.item.item as? FeedItem.PostIdItem)?.postId
                    val oldId = (oldItem.item.item as? FeedItem.PostIdItem)?.postId
                    newId == oldId
                } else false
            }
            is ProfileItem.PostEmpty -> {
                // An empty-posts row matches another PostEmpty row.
                newItem is ProfileItem.PostEmpty
            }
        }
    }
}
