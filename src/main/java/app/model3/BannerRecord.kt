package app.model3

import app.model.Booking
import app.model.PersonShareRecord
import io.realm.RealmObject

open class BannerRecord() : RealmObject(), Postable {

    open var bannerId: String? = null
    open var bannerStyle: Booking? = null
    open var bannerAsset: PersonShareRecord? = null

    /**
     * Only bannerId gets an empty default; style and asset start null.
     */
    init {
        bannerId = ""
    }
}
