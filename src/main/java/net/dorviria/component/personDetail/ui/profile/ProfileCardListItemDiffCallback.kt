package net.dorviria.component.personDetail.ui.profile

import app.colleague.ProfileCardItem
import app.colleague.ProfileItem.TagItem
import net.dorviria.common.util.DiffCallback

/**
 * Diffs the rows of the profile card detail list. Like FriendCardListItemDiffCallback it holds the
 * two lists between dispatchDiff and the DiffUtil callbacks, so an instance serves one diff at a time.
 */
class ProfileCardListItemDiffCallback : DiffCallback<ProfileCardItem>() {
    var oldList: List<ProfileCardItem> = emptyList()
    var newList: List<ProfileCardItem> = emptyList()

    override fun dispatchDiff(old: List<ProfileCardItem>, new: List<ProfileCardItem>) {
        this.oldList = old
        this.newList = new
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Single rows (header, card list, ...) match on their class, so an edited row keeps its position
     * and is rebound; card info rows match on the kind of action, tag rows on section / tag id,
     * rows of which a list holds several of a kind match on equality.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when (old) {
            is ProfileCardItem.CardInfo ->
                new is ProfileCardItem.CardInfo && old.item.javaClass == new.item.javaClass
            is ProfileCardItem.Tag -> {
                val newItem = (new as? ProfileCardItem.Tag)?.item
                when (val item = old.item) {
                    is TagItem.TagHeaderItem -> item.tag === (newItem as? TagItem.TagHeaderItem)?.tag
                    is TagItem.TagContentItem -> item.content.id == (newItem as? TagItem.TagContentItem)?.content?.id
                }
            }
            is ProfileCardItem.Company,
            is ProfileCardItem.DepartmentAndTitle,
            is ProfileCardItem.TaltaTiaItem,
            is ProfileCardItem.EducationalRecord,
            is ProfileCardItem.ContentSpace,
            is ProfileCardItem.SectionSpace,
            is ProfileCardItem.CareerSectionHeader,
            is ProfileCardItem.PostContent -> old == new
            else -> old.javaClass == new.javaClass
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
