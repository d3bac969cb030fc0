package app.model3

import app.model.Booking
import app.model.PersonShareRecord
import io.realm.RealmObject
import io.realm.annotations.RealmField

open class BannerRecord() : RealmObject(), Postable {

    @RealmField(name = "postId")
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
