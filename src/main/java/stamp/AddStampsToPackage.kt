/*
 * Realm write step that finds the stamp package with the given id and replaces its stamps with the
 * given list; a missing package throws IllegalStateException.
 */
package stamp

import io.realm.Realm
import io.realm.RealmList
import app.model.StampImage
import app.model.StampPackage
import app.model5.RealmQueries

class AddStampsToPackage(val packageId: String, val stamps: List<StampImage>) : (RealmQueries, Realm) -> Unit {
    override fun invoke(execute: RealmQueries, realm: Realm) {
        val pkg = realm.where(StampPackage::class.java).equalTo("id", packageId).findFirst()
            ?: throw IllegalStateException("StampPackage is not found.")
        // A fresh RealmList drops the old stamps before adding the new ones.
        pkg.stamps = RealmList()
        pkg.stamps.addAll(stamps)
    }
}
