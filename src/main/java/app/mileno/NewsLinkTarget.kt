/*
 * Names the target of a news link: a user with an icon, a company with a logo, or NoneTarget when
 * there is none.
 */
package app.mileno

import app.company.vp.CompanyLogo
import net.dorviria.domain.user.UserIcon

sealed class NewsLinkTarget {
    data class User(val userIcon: UserIcon): NewsLinkTarget()
    data class Company(val companyLogo: CompanyLogo): NewsLinkTarget()
    object NoneTarget: NewsLinkTarget()
}
