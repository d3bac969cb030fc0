package app.userstatus

/**
 * The latest card of the user that the server proposes to show in a dialog (all empty when there
 * is none).
 */
data class LatestCardCandidate(
    val id: String = "",
    val cardImageUrl: String = "",
    val companyName: String = "",
    val title: String = "",
    val department: String = ""
)
