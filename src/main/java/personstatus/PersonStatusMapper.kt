package personstatus

import app.model.PersonProfile
import app.person2.VisibilitySetting
import io.reactivex.rxjava3.functions.Function
import io.realm.RealmResults
import realm.CollectionChange

/**
 * Reads the person's link request setting from a changeset of their profile rows, as
 * PersonStatusQuery does for a single read: UNKNOWN when no row is left.
 */
object PersonStatusMapper : Function<CollectionChange<RealmResults<PersonProfile>>, VisibilitySetting> {
    override fun apply(change: CollectionChange<RealmResults<PersonProfile>>): VisibilitySetting =
        change.collection.firstOrNull()?.let { VisibilitySetting.from(it.status) } ?: VisibilitySetting.UNKNOWN
}
