package app.colleague

import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.LinkRequestStatus
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * The comment of the link request the person sent to the user, while it waits for an answer: the
 * person's Realm record in the "request received" state carries the comment (the mapping of the
 * R8-merged app/search/badge/SwitchFunction case 25, LINK_REQUEST_COMMENT). None when the person
 * sent no request, or has no record. The profile card detail shows it in its dialog once read.
 */
class LinkRequestReceivedCommentStore(
    private val realmManager: RealmProvider,
    private val personId: PersonId
) : LinkRequestCommentSource {

    override fun getValue(): Option<LinkRequestReceivedComment> =
        realmManager.readQuery { realm -> commentOf(findRecord(realm)) }

    /**
     * The comment after each change of it in the person's record: the record's first notice (its
     * content at subscription, which [getValue] gives) and changes of its other fields are left out.
     */
    override fun observeChanges(): Observable<Option<LinkRequestReceivedComment>> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        }).map { change -> commentOf(change.collection.firstOrNull()) }.distinctUntilChanged().skip(1)

    private fun findRecord(realm: io.realm.Realm): PersonProfile? =
        realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findFirst()

    private fun commentOf(person: PersonProfile?): Option<LinkRequestReceivedComment> =
        if (person != null && person.typeEnum == LinkRequestStatus.REQUEST_RECEIVED) Some(LinkRequestReceivedComment(person.avatarUrl))
        else None
}
