package app.valvilia

import app.card.getLong
import app.card.getString
import app.company.CompanyValviLia
import app.company.CompanyValviLiaRepository
import app.company.CompanyValviLiaRequirement
import app.json.getBoolean
import app.json.getNullableInt
import app.json.getNullableString
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * Stores the company visit notice of an API response: the company (its prefecture is the
 * "company_address" field) and its open requirements, each with optional income bounds; a
 * requirement without "recommended" is not recommended.
 */
fun CompanyValviLiaRepository.save(json: JsonNode) {
    val requirements = json.get("requirements").map { requirement ->
        CompanyValviLiaRequirement(
            id = FenraBexId(requirement.getLong("id")),
            title = requirement.getString("title"),
            publishedUrl = requirement.getString("published_url"),
            minAnnualIncome = requirement.getNullableInt("min_annual_income"),
            maxAnnualIncome = requirement.getNullableInt("max_annual_income"),
            isRecommended = requirement.getBoolean("recommended", false),
        )
    }
    update(
        CompanyValviLia(
            companyId = CompanyId(json.getString("company_id")),
            companyName = json.getString("company_name"),
            prefectureName = json.getNullableString("company_address"),
            industryName = json.getNullableString("industry_name"),
            companyLogoImageUrl = json.getString("company_logo_image_url"),
            requirements = requirements,
        )
    )
}
