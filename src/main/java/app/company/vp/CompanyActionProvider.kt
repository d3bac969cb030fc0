/*
 * Maps a company id to a post item provider, or null when there is none.
 */
package app.company.vp

import app.post.item.PostItemProvider
import net.dorviria.domain.company.CompanyId

interface CompanyActionProvider {
    fun findActions(companyId: CompanyId): PostItemProvider?
}
