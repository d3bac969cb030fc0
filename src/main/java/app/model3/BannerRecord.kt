/*
 * Realm-stored banner keyed by bannerId; the init block replaces the null default with an empty
 * id.
 */
package app.model3

import app.model.Booking
import app.model.PersonShareRecord
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BannerRecord() : RealmObject(), Postable {

    @PrimaryKey
    var bannerId: String? = null
    var bannerStyle: Booking? = null
    var bannerAsset: PersonShareRecord? = null

    init {
        bannerId = ""
    }
}
