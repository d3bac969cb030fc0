package app.model3

import app.model.Booking
import app.model.PersonShareRecord
import io.realm.RealmObject

open class BannerRecord() : RealmObject(), Postable {

    var bannerId: String? = null
    var bannerStyle: Booking? = null
    var bannerAsset: PersonShareRecord? = null

    /**
     * Only bannerId gets an empty default; style and asset start null.
     */
    init {
        bannerId = ""
    }
}
