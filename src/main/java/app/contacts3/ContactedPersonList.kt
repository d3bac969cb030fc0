/*
 * Presents one person's card records as a list of person items, newest contactedAt first. Records
 * whose contacted person is the current user are excluded. A shared Realm observable fills and
 * clears the cachedRows field through callbacks. size and get read only that cache, and changes
 * hands out the same observable. Until rows are cached, size is 0 and any get throws.
 */
package app.contacts3

import app.items.ItemIterator
import app.items.ItemList
import app.model.CardRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import app.person2.LinkStatusIcon
import app.person2.PersonIdRawValueRepository
import app.person2.PersonListItem
import app.person2.PersonListItemImpl
import app.profile.card.CardImageUrlSource
import app.profile.card.toCardImageUrl
import app.scan.result.ScanResultListener
import core.option.None
import core.option.Some
import io.realm.RealmResults
import io.realm.Sort
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import io.reactivex.rxjava3.core.Observable

internal class ContactedPersonList(
    private val personId: PersonId,
    private val myPersonIdRawValueRepository: PersonIdRawValueRepository,
    realmManager: RealmProvider,
) : ScanResultListener {

    /**
     * The second lambda stores the query results in cachedRows and the third resets the field to
     * null.
     */
    private val sharedUpdates =
        realmManager.asArrayStoreEventObservable(
            {
                it.where(CardRecord::class.java)
                    .f("zenviRio.personIdRaw", personId.value)
                    .notEqualTo("contactedPerson.personIdRaw", myPersonIdRawValueRepository.value)
                    .sort("contactedAt", Sort.DESCENDING)
                    .h()
            },
            { cachedRows = it },
            { cachedRows = null },
        ).G()

    private var cachedRows: RealmResults<CardRecord>? = null

    override val size: Int get() = cachedRows?.size ?: 0

    override fun iterator(): Iterator<PersonListItem> = ItemIterator(this)

    /**
     * Throws IllegalStateException when nothing is cached or the record has no card. For example,
     * with size 0, get(0) finds cachedRows null and throws.
     */
    override fun get(i: Int): PersonListItem = cachedRows?.get(i)?.let { record ->
        val card = record.card ?: throw IllegalStateException()
        val avatar = CardImageUrlSource.CareerImageSource(card.personId).toCardImageUrl()
        PersonListItemImpl(
            card.personId,
            card.kindEnum,
            LinkStatusIcon.of(card.kindEnum, card.isActive),
            avatar,
            card.lastName,
            card.familyName,
            card.givenName,
            card.uuid,
            None,
            Some(
                card.iconUrl.let { url ->
                    if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url)
                }
            ),
            None,
            None,
        )
    } ?: throw IllegalStateException()

    /**
     * This returns the same stream whose callbacks keep cachedRows current.
     */
    override fun changes(): Observable<ItemList.Change> = sharedUpdates
}
