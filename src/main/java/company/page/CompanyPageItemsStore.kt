package company.page

import app.items.ItemList
import app.person2.PersonIdentity.PersonListItem
import app.tallarex.FenraBexListItem
import core.option.Some
import io.reactivex.rxjava3.core.Observable

/**
 * The company page's rows (net.dorviria.component.companyDetail.ui.CompanyDetailAdapter), as the
 * other version's FenraBexListStore put them together: the hiring requirements of a company with an
 * account, the colleagues of the own company (with the team-plan appeal), the related persons (each
 * section its header, its first [SHOWN] rows and its footer, or its empty marker), then the
 * timeline's header with the follow state. A header's count is the section's whole number, which
 * its link lists. Built again on each change of the state or a section.
 */
class CompanyPageItemsStore(
    private val status: CompanyStatusFlow,
    private val hiring: ItemList<FenraBexListItem>,
    private val colleagues: ItemList<PersonListItem>,
    private val relatedPersons: ItemList<PersonListItem>,
) : CompanyPageItemsFlow {

    override fun getValue(): List<CompanyPageItem> {
        val state = status.getValue()
        val rows = mutableListOf<CompanyPageItem>()
        if (!state.isHiringVisible || hiring.size == 0) rows += CompanyPageItem.HiringEmpty
        else rows += listOf(CompanyPageItem.HiringHeader(Some(hiring.size))) +
            hiring.take(SHOWN).map { CompanyPageItem.HiringItem(it) } + CompanyPageItem.ColleaguesEmpty
        if (state.isColleaguesVisible && colleagues.size > 0) rows += listOf(CompanyPageItem.ColleaguesHeader(Some(colleagues.size))) +
            colleagues.take(SHOWN).map { CompanyPageItem.ColleagueItem(it) } + CompanyPageItem.RelatedPersonEmpty
        if (relatedPersons.size > 0) rows += listOf(CompanyPageItem.RelatedPersonHeader(Some(relatedPersons.size))) +
            relatedPersons.take(SHOWN).map { CompanyPageItem.RelatedPersonItem(it) } + CompanyPageItem.ColleaguesEmpty
        rows += if (state.isJoined) CompanyPageItem.TimelineHeaderMyCompany(state.isFollowed, state.followersCount)
        else CompanyPageItem.TimelineHeaderOtherCompany(state.isFollowed)
        return rows
    }

    override fun observeChanges(): Observable<List<CompanyPageItem>> =
        Observable.merge(status.observeChanges(), hiring.changes(), colleagues.changes(), relatedPersons.changes()).map { getValue() }

    private companion object {
        const val SHOWN = 3
    }
}
