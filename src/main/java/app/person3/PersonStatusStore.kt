package app.person3

import app.model.ReadState
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person.detail2.NestedBooleanFlow
import app.userstatus.UserStatusRepository
import core.option.None
import core.option.Option
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * Whether a friend's card is shared with the user's team: the shared flag of the person's record
 * in Realm, as ZenviRioRealmStore writes it (ConditionalPersonQuery after asking PeopleApi, the
 * share and unshare menu items through PersonTagQuery / PersonLinkQuery). None while it is not
 * known (no record yet) and for a user in no Eight Team, whose cards are never shared.
 */
class PersonStatusStore(
    private val personId: PersonId,
    private val realmManager: RealmProvider,
    private val userStatusStore: UserStatusRepository
) : NestedBooleanFlow {

    override fun getValue(): Option<Boolean> =
        if (!userStatusStore.value.isEightTeamMember) None
        else realmManager.readQuery { realm -> findRecord(realm)?.isRead }.toOption()

    /** The flag again after each change of the person's record or of the user status. */
    override fun observeChanges(): Observable<Option<Boolean>> =
        Observable.merge(
            realmManager.asChangesetObservable({ realm ->
                realm.where(ReadState::class.java).equalTo("readAt", personId.value).findAll()
            }).map { Unit },
            userStatusStore.observeChanges().map { it.isEightTeamMember }.distinctUntilChanged().map { Unit }
        ).map { getValue() }

    private fun findRecord(realm: io.realm.Realm): ReadState? =
        realm.where(ReadState::class.java).equalTo("readAt", personId.value).findFirst()
}
