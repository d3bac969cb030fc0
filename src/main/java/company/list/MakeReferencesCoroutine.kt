/*
 * Emits the rows of the company list into a flow collector in a fixed order. First comes the
 * user's own company with its header and an optional create-account row. Next come recently
 * updated companies, with a footer for the remainder, and then all other companies. Other
 * companies are ordered either by exchange date or by a kana-aware sort key, depending on the
 * adapter's sort order, and a section header is emitted whenever the section changes from the
 * previous row.
 */
package company.list

import app.alsaria.KanaType
import app.alsaria.SortKey
import company.list.CompanyListAdapter2.CompanyListItem
import company.sort.CompanySortOrder
import core.option.None
import core.option.Option
import core.option.Some
import kotlinx.coroutines.flow.FlowCollector
import net.eightapp.R
import net.dorviria.domain.company.CompanyId

suspend fun makeReferences(x: CompanyListAdapter2, collector: FlowCollector<CompanyListItem>) {
    // 自社
    val ownCompanyIdValue = x.personDao.getMyPerson(true).firstCard.companyId
    // An empty company id on the first card means the user has no own company, so nothing is
    // emitted for it.
    val ownCompanyId: Option<CompanyId> =
        if (ownCompanyIdValue.isEmpty()) None else Some(CompanyId(ownCompanyIdValue))
    ownCompanyId
        .map { CompanyListItem.MyCompany(it) }
        .let {
            when (it) {
                is Some -> {
                    collector.emit(CompanyListItem.Section.Name(x.context.getString(R.string.company_list_description_my_company)))
                    collector.emit(it.value)
                    // The create-account row follows the own company only when the store's value
                    // is true, and it carries the same company id.
                    if (x.isNeedToDisplayCreateCompanyAccountItemStore.getValue()) {
                        collector.emit(
                            CompanyListItem.CreateCompanyAccount(
                                it.value.companyId
                            )
                        )
                    }
                }
                else -> Unit
            }
        }

    // 最近情報が更新された会社
    run {
        val recentlyUpdatedCompanyList = x.realmManager.readQuery(
            RecentNotificationsQuery
        )
        // The header and footer appear only when at least one recently updated company exists.
        if (recentlyUpdatedCompanyList.isNotEmpty()) {
            collector.emit(
                CompanyListItem.Section.Name(
                    x.context.getString(R.string.company_recently_updated_title)
                )
            )
            recentlyUpdatedCompanyList.forEach { collector.emit(it) }

            // The footer shows the MessageRecord2 count minus 2. For example, a count of 5 gives a
            // footer of 3, while a count of 2 or less emits no footer.
            val restCount = x.realmManager.readQuery(
                RealmCountReader
            ).toLong() - 2L
            if (restCount > 0L) {
                collector.emit(CompanyListItem.UpdatedCompanyFooter(restCount.toInt()))
            }
        }
    }

    // Compared as a raw string, so the own company is excluded from the rest of the list in both
    // sort orders.
    val myCompanyId = x.personDao.getMyPerson(true).firstCard.companyId
    val otherCompanyList = when (x.sortOrder) {
        CompanySortOrder.EXCHANGED_DATE -> {
            // Keeps the order returned by getCompanyPersons; a null exchange date becomes an
            // empty-string section name.
            x.personDao.getCompanyPersons()
                .filterNot { it.companyId == myCompanyId }
                .map { companyPerson ->
                    CompanyListItem.OtherCompany(
                        companyId = CompanyId(companyPerson.companyId),
                        section = CompanyListItem.Section.Name(companyPerson.exchangeDate.orEmpty()),
                        names = companyPerson.personNames
                    )
                }
        }
        CompanySortOrder.COMPANY_NAME -> {
            // The Realm lookup pairs each remaining company person with a sort key value, and the
            // rows are then ordered by SortKey.
            x.personDao.getCompanyPersons()
                .filterNot { it.companyId == myCompanyId }
                .let { filteredCompanyPersons ->
                    x.realmManager.readQuery(
                        CompanyNameLookup(
                            filteredCompanyPersons,
                            x
                        )
                    )
                }
                .map { (companyPerson, sortKeyValue) ->
                    val sortKey = SortKey(sortKeyValue)
                    val companyId = CompanyId(companyPerson.companyId)

                    // Hiragana, alphabet and number keys get a header made of the key's first
                    // character, while any other key falls into the shared empty section.
                    val section = when (sortKey.kanaType) {
                        KanaType.HIRAGANA,
                        KanaType.ALPHABET,
                        KanaType.NUMBER -> CompanyListItem.Section.Name(sortKey.name.first().toString())
                        KanaType.OTHER -> CompanyListItem.Section.EmptySection as CompanyListItem.Section
                    }

                    // Keeping the sort key beside each row lets the rows be sorted by it and then
                    // unwrapped. Rows with equal keys keep the lookup's order because sortedBy is
                    // stable.
                    sortKey to
                            CompanyListItem.OtherCompany(
                                companyId = companyId,
                                section = section,
                                names = companyPerson.personNames
                            )
                }
                .sortedBy { it.first }
                .map { it.second }
        }
    }

    // Tracks the last emitted section, and a header is emitted only when a row's section differs
    // from the one before it. For example, sections A, A, B give header A, two rows, header B, one
    // row. A section seen again after a different one gets a second header.
    var prevSection: CompanyListItem.Section? = null

    otherCompanyList.forEach {
        if (prevSection != it.section) {
            prevSection = it.section

            collector.emit(it.section)
        }

        collector.emit(it)
    }
}
