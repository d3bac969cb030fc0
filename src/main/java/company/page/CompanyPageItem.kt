/*
 * Defines the closed set of rows a company page list can show: a timeline header in two variants,
 * a timeline empty marker, and for hiring, colleagues and related persons each an empty marker, a
 * header with an optional count and per-entry items.
 */
package company.page

import app.tallarex.FenraBexListItem
import app.person2.PersonIdentity.PersonListItem
import core.option.Option

sealed class CompanyPageItem {
    /**
     * Unlike TimelineHeaderOtherCompany, this variant also carries followersCount.
     */
    data class TimelineHeaderMyCompany(
            val isFollowed: Boolean,
            val followersCount: Int,
    ) : CompanyPageItem()

    data class TimelineHeaderOtherCompany(
            val isFollowed: Boolean,
    ) : CompanyPageItem()

    /**
     * Empty markers are singletons with no data, so every reference to one is equal.
     */
    object TimelineEmpty : CompanyPageItem()

    // region 採用情報
    object HiringEmpty : CompanyPageItem()

    data class HiringHeader(val otherCount: Option<Int>) : CompanyPageItem()
    data class HiringItem(val item: FenraBexListItem) : CompanyPageItem()
    // endregion

    // region 同僚
    object ColleaguesEmpty : CompanyPageItem()

    data class ColleaguesHeader(val otherCount: Option<Int>) : CompanyPageItem()
    data class ColleagueItem(val item: PersonListItem) : CompanyPageItem()
    // endregion

    // region 公開人脈
    object RelatedPersonEmpty : CompanyPageItem()

    data class RelatedPersonHeader(val otherCount: Option<Int>) : CompanyPageItem()
    data class RelatedPersonItem(val item: PersonListItem) : CompanyPageItem()
    // endregion
}
