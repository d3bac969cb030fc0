package company.page

/**
 * Snapshot of one company's state for the viewer; followersCount is a plain Int.
 */
data class CompanyStatus(
        val isJoined: Boolean,
        val hasAccount: Boolean,
        val isFollowed: Boolean,
        val followersCount: Int,
) {
    /** Hiring requirements are shown for a company that has a company account (they post them). */
    val isHiringVisible: Boolean get() = hasAccount

    /** Colleagues are shown on the page of the viewer's own company (the viewer has joined it). */
    val isColleaguesVisible: Boolean get() = isJoined
}
