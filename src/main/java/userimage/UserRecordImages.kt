package userimage

import app.model.UserRecord
import net.dorviria.domain.user.UserIcon

/**
 * The icon of a chat participant: the photo of its profile, or no image when it has no profile or
 * the profile has no photo.
 */
fun UserRecord.toAvatarImage(): UserIcon {
    val photo = profile?.photo.orEmpty()
    return if (photo.isEmpty()) UserIcon.NoImage else UserIcon.Url(photo)
}
