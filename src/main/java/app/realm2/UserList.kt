/*
 * Exposes the members of the first GroupRecordAlt as a list of user rows. A RealmItemList fetches
 * that member RealmList and holds it while its change stream runs. Each PersonProfile is turned
 * into a UserListRow.User only when a row is read, so size and rows follow the list that is held
 * at that moment.
 */
package app.realm2

import app.companylist.UserListRow
import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model.GroupRecordAlt
import app.model.PersonProfile
import io.realm.Realm
import io.realm.RealmList
import app.person2.LinkStatusIcon
import net.dorviria.domain.user.UserIcon
import io.reactivex.rxjava3.core.Observable
class UserList(realmManager: RealmProvider) : ItemList<UserListRow> {
    private val items = RealmItemList(realmManager, UserItemsAcquirer, UserItemTransform)

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int): UserListRow = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<UserListRow> = ItemIterator(items)

    private object UserItemsAcquirer : (Realm) -> RealmList<PersonProfile> {
        // Throws a NullPointerException when the realm holds no GroupRecordAlt.
        override fun invoke(realm: Realm) = realm.where(GroupRecordAlt::class.java).findFirst()!!.members
    }

    private object UserItemTransform: (PersonProfile) -> UserListRow.User {
        /**
         * A blank timezone gives UserIcon.NoImage, and any other value becomes a UserIcon.Url. The
         * status icon comes from LinkStatusIcon.fromKind, using kindEnum and isActive.
         */
        override fun invoke(user: PersonProfile) = UserListRow.User(
                user.getPersonId(),
                if (user.timezone.isBlank()) UserIcon.NoImage else UserIcon.Url(user.timezone),
                user.uuid,
                LinkStatusIcon.fromKind(user.kindEnum, user.isActive),
                user.lastName,
                user.familyName,
                user.givenName,
        )
    }
}
