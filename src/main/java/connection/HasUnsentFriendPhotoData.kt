/*
 * Wraps one flag, false by default, telling whether friend photo data is unsent.
 */
package connection

data class HasUnsentFriendPhotoData(
    val value: Boolean = false
)
