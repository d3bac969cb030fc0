/*
 * Supplies RecyclerView's diff computation with the old and new company page item lists.
 * dispatchDiff stores both lists, and the size, identity and content callbacks then read from them
 * by position. Identity depends on the item kind, plus the id or personId for list entries, while
 * content is compared with equals.
 */
package net.dorviria.component.companyDetail.ui

import company.page.CompanyPageItem
import net.dorviria.common.util.DiffCallback

/**
 * 変更検知実装
 */
class CompanyDetailItemDiffCallback : DiffCallback<CompanyPageItem>() {
    private var oldList: List<CompanyPageItem> = emptyList()
    private var newList = oldList

    /**
     * Must run before the diff is computed, because every other callback reads these two fields.
     * Until it runs, both lists are empty and both sizes are 0.
     */
    override fun dispatchDiff(old: List<CompanyPageItem>, new: List<CompanyPageItem>) {
        oldList = old
        newList = new
    }

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val new = newList[newPosition]
        val old = oldList[oldPosition]

        // Used as an expression, so every item kind needs a branch. For example, two ColleagueItem
        // entries with the same personId count as the same item even if other fields differ, and
        // areContentsTheSame then decides whether the row is rebound.
        return when (old) {
            is CompanyPageItem.HiringHeader -> new is CompanyPageItem.HiringHeader
            is CompanyPageItem.HiringItem -> new is CompanyPageItem.HiringItem && new.item.id == old.item.id
            CompanyPageItem.ColleaguesEmpty -> new is CompanyPageItem.ColleaguesEmpty
            is CompanyPageItem.ColleaguesHeader -> new is CompanyPageItem.ColleaguesHeader
            is CompanyPageItem.ColleagueItem -> new is CompanyPageItem.ColleagueItem && new.item.personId == old.item.personId
            CompanyPageItem.RelatedPersonEmpty -> new is CompanyPageItem.RelatedPersonEmpty
            is CompanyPageItem.RelatedPersonHeader -> new is CompanyPageItem.RelatedPersonHeader
            is CompanyPageItem.RelatedPersonItem -> new is CompanyPageItem.RelatedPersonItem && new.item.personId == old.item.personId
            is CompanyPageItem.TimelineHeaderMyCompany -> new is CompanyPageItem.TimelineHeaderMyCompany
            is CompanyPageItem.TimelineHeaderOtherCompany -> new is CompanyPageItem.TimelineHeaderOtherCompany
            CompanyPageItem.TimelineEmpty -> new is CompanyPageItem.TimelineEmpty
            CompanyPageItem.HiringEmpty -> new is CompanyPageItem.HiringEmpty
        }
    }

    /**
     * Equality of the whole item, so any changed field makes the row rebind.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition] == newList[newPosition]
    }
}
