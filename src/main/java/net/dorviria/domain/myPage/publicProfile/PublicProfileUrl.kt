package net.dorviria.domain.myPage.publicProfile

/**
 * The own public profile page's address: [baseUrl] (the API end point and the public profile
 * path, as app.person.detail.PersonDetailRealmStore builds another person's) followed by the
 * [identifier] the user chose.
 */
data class PublicProfileUrl(val baseUrl: String, val identifier: String) {

    val fullUrl: String get() = baseUrl + identifier

    /** An identifier is one path segment: at least one letter, digit, '-' or '_', nothing else. */
    val isValid: Boolean get() = IDENTIFIER.matches(identifier)

    private companion object {
        val IDENTIFIER = Regex("[A-Za-z0-9_-]+")
    }
}
