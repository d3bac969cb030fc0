/*
 * Parses a URL when constructed, taking a company id and a path from the two capture groups of
 * requirementsPathPattern; any URL that does not match throws ParseException.
 */
package net.dorviria.domain.news.dorbeFen

import app.deeplink.ValidationPatterns
import net.dorviria.domain.company.CompanyId

data class PublishedRequirementUrl(
    val url: String
) {

    val companyId: CompanyId
    val path: String

    init {
        with(ValidationPatterns.requirementsPathPattern.matcher(url)) {
            // find() accepts a match anywhere inside the URL, not only one covering the whole
            // string.
            if (find() && groupCount() == 2) {
                companyId = CompanyId(group(1) ?: throw ParseException())
                path = group(2) ?: throw ParseException()
            } else {
                throw ParseException()
            }
        }
    }

    class ParseException : RuntimeException()
}
