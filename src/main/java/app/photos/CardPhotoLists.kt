/*
 * Hands out one photo list per card kind. Each list is built lazily on its first request and
 * reused after that. listFor and forKind both route to photoListFor, so all three return the same
 * instance for a given kind.
 */
package app.photos

import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card

/**
 * [Card.CardKind] ごとの [PhotoDataList]を集約し、[CardKind]から対応する[PhotoDataList]を提供する
 */
class CardPhotoLists(private val repository: PhotoDataStore) {

    /**
     * Wraps the store-backed list for profile cards; it is created only on first access.
     */
    private val profilePhotos: Lazy<PhotoDataList> = lazy {
        PhotoDataList(
            app.photo.PhotoDataList(
                repository,
                Card.CardKind.Profile
            )
        )
    }

    private val friendPhotos: Lazy<PhotoDataList> = lazy {
        PhotoDataList(
            app.photo.PhotoDataList(
                repository,
                Card.CardKind.Friend
            )
        )
    }

    /** The capture screens' names for [photoListFor]. */
    fun listFor(cardKind: Card.CardKind): PhotoDataList = photoListFor(cardKind)

    fun forKind(cardKind: Card.CardKind): PhotoDataList = photoListFor(cardKind)

    fun photoListFor(cardKind: Card.CardKind): PhotoDataList {
        // Only Profile and Friend are supported; any other kind throws IllegalArgumentException.
        return when (cardKind) {
            Card.CardKind.Profile -> profilePhotos.value
            Card.CardKind.Friend -> friendPhotos.value
            else -> throw IllegalArgumentException()
        }
    }
}
