package company.page

/**
 * Snapshot of one company's state for the viewer; followersCount is a plain Int.
 */
data class CompanyStatus(
        val isJoined: Boolean,
        val hasAccount: Boolean,
        val isFollowed: Boolean,
        val followersCount: Int,
)
