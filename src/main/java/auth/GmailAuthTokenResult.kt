/*
 * Carries the outcome of a Gmail token request, with a success flag and nullable tokens and
 * address.
 */
package auth

data class GmailAuthTokenResult(
    val success: Boolean,
    val accessToken: String?,
    val refreshToken: String?,
    val mailAddress: String?
) {
    /**
     * Builds a failure result with success false and every field null.
     */
    constructor() : this(false, null, null, null)

    constructor(accessToken: String?, refreshToken: String?, mailAddress: String?) : this(
        true,
        accessToken,
        refreshToken,
        mailAddress
    )
}
