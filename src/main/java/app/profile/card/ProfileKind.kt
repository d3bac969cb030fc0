/*
 * Two profile kinds: the user's own profile and a friend's.
 */
package app.profile.card

enum class ProfileKind {
    MY_PROFILE,
    FRIEND
}
