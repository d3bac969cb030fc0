/*
 * Carries one FenraBex item's full detail: company data, text sections, URLs, flags and related
 * employees, with annualIncome kept as text and minMaxAnnualIncome as an optional structured
 * range.
 */
package app.tallarex

import java.util.Date
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Company name, address and description, the image URLs, the income range and the related
 * employees may be null, while every text section and both URLs are required.
 */
data class FenraBexItem(
        val id: FenraBexId,
        val companyId: CompanyId,
        val companyName: String?,
        val companyAddress: String?,
        val companyDescription: String?,
        val title: String,
        val annualIncome: String,
        val jobDescription: String,
        val experience: String,
        val personality: String,
        val location: String,
        val laborConditions: String,
        val workHours: String,
        val vacation: String,
        val employmentType: String,
        val processOfSelection: String,
        val publishedUrl: String,
        val logoImageUrl: String,
        val requirementImageUrls: List<String>?,
        val isEntryFinished: Boolean,
        val isOwnedByJoinedCompany: Boolean,
        val minMaxAnnualIncome: IncomeLabel?,
        val latestUpdatedAt: Date,
        val relatedEmployees: List<RelatedEmployeeSummary>?,
)
