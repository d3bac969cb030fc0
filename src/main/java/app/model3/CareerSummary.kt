package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Returned by resolvePost only for the CAREER_SUMMARY kind.
 */
@Suppress("PropertyName")
open class CareerSummary: RealmObject(), Postable {

    @PrimaryKey
    var postId: String = ""

    var summary: String = ""
}
