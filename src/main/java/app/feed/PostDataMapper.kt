/*
 * Turns the row at a fixed position of a Realm result list into a LikedPerson. The position is set
 * at construction and the whole list is passed on each call. The row's owner supplies the person
 * fields, and the row's start value picks the career card image.
 */
package app.feed

import app.model3.Target2
import app.person2.LinkStatusIcon
import app.post.item.LikedPerson
import app.profile.card.CardImageUrlSource
import core.option.Some
import io.realm.RealmResults
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

class PostDataMapper(
    val index: Int,
    val helper: PostItemList
) : (Any) -> LikedPerson {
    override fun invoke(results: Any): LikedPerson {
        // The argument must be a RealmResults holding a Target2 or null at index; any other type,
        // or an index past the end, throws here.
        val post = (results as RealmResults<*>)[index] as Target2?
        val profile = post?.owner

        val likedPerson = if (post != null && profile != null) {
            val personId = PersonId(post.startValue)
            val url = CardImageUrlSource.CareerImageSource(personId).imageUrl()

            // The owner's timezone string is used as the icon: blank gives UserIcon.NoImage,
            // anything else a Url icon, always wrapped in Some.
            LikedPerson(
                profile.getPersonId(),
                profile.kindEnum,
                LinkStatusIcon.fromKind(profile.kindEnum, profile.isActive),
                url,
                profile.lastName,
                profile.familyName,
                profile.givenName,
                profile.uuid,
                profile.timezone.let { iconUrl ->
                    Some(if (iconUrl.isBlank()) UserIcon.NoImage else UserIcon.Url(iconUrl))
                }
            )
        } else {
            null
        }
        // A missing row or owner leaves null, so this throws instead of returning.
        return likedPerson!!
    }
}
