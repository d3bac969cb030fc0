/*
 * Contract for resolving a published requirement URL into its company id and FenraBex id.
 */
package net.dorviria.domain.usecase.hiring

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl

interface LoadFenraBexWithUrlUseCase: OneArgUseCase<PublishedRequirementUrl, LoadFenraBexWithUrlUseCase.Result> {
    data class Result(
        val companyId: CompanyId,
        val fenraBexId: FenraBexId
    )

    /**
     * Failure signalled when the URL resolves to nothing.
     */
    object NotFound : Exception()
}
