/*
 * Computes list differences for the friend card detail list on top of a DiffCallback base class.
 * dispatchDiff stores the old and new lists, and the size, identity and content callbacks then
 * read those stored lists by position. Identity mostly depends on the kind of item: a card info
 * row matches by its action subtype, and a tag row matches by section or tag id. Content equality
 * falls back to `==` on the whole item.
 */
package net.dorviria.component.personDetail.ui.friend

import app.colleague.ListItem
import app.colleague.ProfileItem.ActionItem as CardInfo
import app.colleague.ProfileItem.TagItem

import net.dorviria.common.util.DiffCallback

class FriendCardListItemDiffCallback : DiffCallback<ListItem>() {
    /**
     * Both lists start empty, so if the diff runs before dispatchDiff, both sizes read as zero.
     */
    var oldList: List<ListItem> = emptyList()
    var newList: List<ListItem> = emptyList()

    /**
     * This must be called before the callbacks run, since every callback below reads these two
     * fields.
     */
    override fun dispatchDiff(old: List<ListItem>, new: List<ListItem>) {
        this.oldList = old
        this.newList = new
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Most kinds appear as a single row, so any old and new item of the same type count as the
     * same item. For example, an old phone row and a new phone row match, but an old phone row and
     * a new mail row do not, and the change is treated as a removal plus an insertion. Tag headers
     * are compared with `===`, so a new list built with an equal but different tag instance does
     * not match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        return when (old) {
            is ListItem.FriendCardHeader -> new is ListItem.FriendCardHeader
            is ListItem.SingleCardImage -> new is ListItem.SingleCardImage
            is ListItem.PremiumPromotionState -> new is ListItem.PremiumPromotionState
            is ListItem.CardEditButton -> new is ListItem.CardEditButton
            is ListItem.Company -> new is ListItem.Company
            is ListItem.DepartmentAndTitle -> new is ListItem.DepartmentAndTitle
            is ListItem.CardInfo -> {
                // If new is a different kind, `as?` gives null and `null is X` is false. The
                // `when` has no else branch, so adding a subtype of the action item means adding a
                // branch here.
                when (old.item) {
                    is CardInfo.ContactAction.PhoneAction -> (new as? ListItem.CardInfo)?.item is CardInfo.ContactAction.PhoneAction
                    is CardInfo.ContactAction.MailAction -> (new as? ListItem.CardInfo)?.item is CardInfo.ContactAction.MailAction
                    is CardInfo.ContactAction.MapAction -> (new as? ListItem.CardInfo)?.item is CardInfo.ContactAction.MapAction
                    is CardInfo.ContactAction.BrowserAction -> (new as? ListItem.CardInfo)?.item is CardInfo.ContactAction.BrowserAction
                    is CardInfo.ContactAction.OtherAction -> (new as? ListItem.CardInfo)?.item is CardInfo.ContactAction.OtherAction
                    is CardInfo.StaffInputAction -> (new as? ListItem.CardInfo)?.item is CardInfo.StaffInputAction
                    is CardInfo.PremiumInputAction -> (new as? ListItem.CardInfo)?.item is CardInfo.PremiumInputAction
                }
            }
            is ListItem.ExchangeDate -> new is ListItem.ExchangeDate
            is ListItem.ContentSpace -> new is ListItem.ContentSpace
            is ListItem.Tag -> {
                // Headers match by section, tag rows match by tag id
                when (val item = old.item) {
                    is TagItem.TagHeaderItem ->
                        item.tag === ((new as? ListItem.Tag)?.item as? TagItem.TagHeaderItem)?.tag
                    is TagItem.TagContentItem ->
                        item.content.id == ((new as? ListItem.Tag)?.item as? TagItem.TagContentItem)?.content?.id
                }
            }
            is ListItem.ConnectedColleagues -> new is ListItem.ConnectedColleagues
            is ListItem.SectionSpace -> new is ListItem.SectionSpace
            is ListItem.UnsharedContent -> new is ListItem.UnsharedContent
            // EmptyItem is matched by value, not with `is`, which suggests it is a single object.
            ListItem.EmptyItem -> new is ListItem.EmptyItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Runs only for pairs that areItemsTheSame accepted, and relies on the items' equals to
        // decide whether the row must be rebound.
        return old == new
    }
}
