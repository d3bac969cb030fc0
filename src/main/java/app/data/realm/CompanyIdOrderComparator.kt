/*
 * Sorts share records by the first position of their key among the company ids' raw values; an
 * unlisted key gets -1 and sorts first.
 */
package app.data.realm

import app.model.PersonShareRecord
import net.dorviria.domain.company.CompanyId

class CompanyIdOrderComparator(private val companyIds: List<CompanyId>) :
    Comparator<PersonShareRecord> {
    public override fun compare(o1: PersonShareRecord, o2: PersonShareRecord): Int {
        val index1 = companyIds.indexOfFirst { it.rawValue == o1.key }
        val index2 = companyIds.indexOfFirst { it.rawValue == o2.key }
        return compareValues(index1, index2)
    }
}
