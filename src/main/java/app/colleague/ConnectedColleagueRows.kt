package app.colleague

import app.display.DisplayDepartmentTitle
import app.model.PersonProfile
import app.model.SyncRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.dispatch.handleErrors
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * The team colleagues who met [personId], as the profile card's connected-colleagues row lists
 * them (the other version's section store app.result.PersonTimelineStore, its rows built in
 * ResultConsumer case 0): the senders of the person's shared-contact record (app.model.SyncRecord,
 * written by company.sync.SharedContactSync), newest card first, at most 10; none without a
 * record. A sender's row reads the person record as ProfileApiMapper.applyPersonFields stores it
 * (uuid = name, timezone = photo URL, familyName / givenName = department / title).
 * Read on the subscribing (looper) thread, again after each change of the record; a realm that
 * cannot be opened ends the stream without rows (logged).
 */
fun RealmProvider.connectedColleagueItems(personId: PersonId): Observable<List<ConnectedColleagueItem>> =
    asChangesetObservable({ realm ->
        realm.where(SyncRecord::class.java).equalTo("version", personId.value).findAll()
    })
        .map { change ->
            change.collection.firstOrNull()?.pending.orEmpty()
                .sortedByDescending { it.date }
                .take(10)
                .mapNotNull { it.sender }
                .map {
                    ConnectedColleagueItem(
                        it.getPersonId(),
                        if (it.timezone.isEmpty()) UserIcon.NoImage else UserIcon.Url(it.timezone),
                        it.uuid,
                        DisplayDepartmentTitle(it.familyName, it.givenName)
                    )
                }
        }
        .handleErrors()

/**
 * Whether the user follows [personId]: the person row's follow flag (`blocked`, which the
 * followed-people list from the server sets (app.realm2.FollowingUserContainerWriter) and
 * FeedFollowUseCase / FeedUnfollowUseCase set through app.related.PersonFlagUpdater after the
 * follow request; unset reads as not following). Read as [connectedColleagueItems] reads.
 */
fun RealmProvider.followingOf(personId: PersonId): Observable<Boolean> =
    asChangesetObservable({ realm ->
        realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
    })
        .map { change -> change.collection.firstOrNull()?.blocked ?: false }
        .handleErrors()
