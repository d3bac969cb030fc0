/*
 * A common read-only view of a person's profile fields and card image URL. getDisplayCardImageUrl
 * uses the front side when no side is given.
 */
package net.dorviria.domain.store.profile

import app.model4.CardSide
import app.model4.ImageSize

interface Profile {
    val companyName: String
    val companyPhoneNumber: String
    val department: String
    fun getDisplayCardImageUrl(size: ImageSize, target: CardSide = CardSide.FRONT): String
    val email: String
    val fullName: String
    val isPremium: Boolean
    val personId: Long
    val title: String
}
