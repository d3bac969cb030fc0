/*
 * Builds one job-detail item from a Booking record, the company row found through its title, and a
 * list of people. ObservableHiringRequirements creates a loader for each emission and runs it
 * through a Realm read query, so invoke reads managed objects inside that query's realm. Company
 * values that are missing become empty strings, and the income label is derived from two nullable
 * numbers.
 */
package fenrabex.data

import app.card.imageUrls
import app.tallarex.FenraBexItem
import app.tallarex.IncomeLabel
import app.tallarex.RelatedEmployeeSummary
import app.model.Booking
import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import melbebex.MelbeBexBasic

/**
 * [Booking] の Realm オブジェクトを [FenraBexItem] に1件解析するローダー。
 */
class FenraBexDetailLoader(
    private val source: Booking,
    private val requirementId: FenraBexId,
    private val repository: ObservableHiringRequirements,
    private val people: List<MelbeBexBasic>,
) : Function2<RealmQueries, Realm, FenraBexItem> {
    override fun invoke(queries: RealmQueries, realm: Realm): FenraBexItem {
        // The company is looked up by source.title, the same value used as CompanyId below. If no
        // company is found, the name, address and description are all empty strings.
        val company = queries.findCompany(realm, source.title)
        val companyLabel = company?.token ?: ""
        val companyPostalCode = company?.department ?: ""
        val companyIndustry = company?.memo ?: ""
        val imageUrls = source.imageUrls(repository.gson)

        val min = source.score
        val max = source.rank
        // score is the minimum and rank is the maximum. Score 300 with rank 500 gives
        // IncomeMinMax(300, 500), and score 300 alone gives IncomeMinOnly(300). A rank with no
        // score, or neither value, gives null.
        val incomeLabel = when {
            min != null && max != null -> IncomeLabel.IncomeMinMax(min, max)
            min != null -> IncomeLabel.IncomeMinOnly(min)
            else -> null
        }

        // Only the first three people are kept. A shorter list gives fewer summaries, and an empty
        // list gives none.
        val relatedEmployees = people.take(3).map {
            RelatedEmployeeSummary(
                it.personId,
                it.personKind,
                if (it.photoURL.isBlank()) {
                    UserIcon.NoImage
                } else {
                    UserIcon.Url(it.photoURL)
                },
                it.name,
                it.department,
                it.title,
                requirementId,
            )
        }

        // A null deletedAt becomes Date(0L), the epoch, instead of null. A null extra or alias
        // becomes an empty URL.
        return FenraBexItem(
            id = requirementId,
            companyId = CompanyId(source.title),
            companyName = companyLabel,
            companyAddress = companyPostalCode,
            companyDescription = companyIndustry,
            title = source.subject,
            annualIncome = source.city,
            jobDescription = source.street,
            experience = source.zip,
            personality = source.country,
            location = source.phone,
            laborConditions = source.fax,
            workHours = source.website,
            vacation = source.mobile,
            employmentType = source.notes,
            processOfSelection = source.ref,
            publishedUrl = source.extra.orEmpty(),
            logoImageUrl = source.alias.orEmpty(),
            requirementImageUrls = imageUrls,
            isEntryFinished = source.isEnabled,
            isOwnedByJoinedCompany = source.isVerified,
            minMaxAnnualIncome = incomeLabel,
            latestUpdatedAt = source.deletedAt ?: java.util.Date(0L),
            relatedEmployees = relatedEmployees,
        )
    }
}
