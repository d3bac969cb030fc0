package app.feed

import app.entity.LikeEntity
import app.events.ReactiveExtensions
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
) : (Any) -> LikedPerson? {
    override fun invoke(results: Any): LikedPerson {
        // The argument must be a RealmResults whose element at index is a LikeEntity or null;
        // anything else throws a cast exception.
        val post = (results as RealmResults<*>)[index] as LikeEntity?
        val profile = post?.getOwner()

        val likedPerson = if (post != null && profile != null) {
            val personId = PersonId(post.getId())
            // The card image URL is keyed by the post's own id, not by the owner's person id.
            val url = ReactiveExtensions.createCardImageUrl(CardImageUrlSource.CareerImageSource(personId))

            LikedPerson(
                profile.getPersonId(),
                profile.getKindEnum(),
                LinkStatusIcon.of(profile.getKindEnum(), profile.isActive),
                url,
                profile.getLastName(),
                profile.getFamilyName(),
                profile.getGivenName(),
                profile.getUuid(),
                profile.getTimezone().let { iconUrl ->
                    Some(if (iconUrl.isBlank()) UserIcon.NoImage else UserIcon.Url(iconUrl))
                }
            )
        } else {
            null
        }
        // When the entry or its owner is null this throws, so callers must only map indexes that
        // hold an owned entry.
        return likedPerson!!
    }
}
