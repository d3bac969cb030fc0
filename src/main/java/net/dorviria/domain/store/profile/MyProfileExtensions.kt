/*
 * Returns the first card's email from MyProfile.person, which is read again through findMe(false)
 * on each access.
 */
package net.dorviria.domain.store.profile

val MyProfile.firstCardEmail: String
    get() = person.firstCard.email
