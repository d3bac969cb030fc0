/*
 * Holds a user's first authentication time, which may be null, and their card upload count.
 */
package app.loyalty

data class LoyalUserStatus(val userFirstAuthenticationTime: Long?, val cardUploadCount: Int)
