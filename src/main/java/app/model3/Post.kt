/*
 * Postable Realm object, keyed by a unique name, that holds a published flag, subject, body, slug,
 * author, location, URL, AddressRecord attachments, and view and like counters.
 */
package app.model3

import app.model.AddressRecord
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Post(
    var published: Boolean = false,
    @PrimaryKey
    var name: String = "",
    var subject: String = "",
    var body: String = "",
    var slug: String = "",
    var author: String = "",
    var location: String = "",
    var url: String = "",
    var attachments: RealmList<AddressRecord> = RealmList(),
    var views: Int = 0,
    var likes: Int = 0
)
    : RealmObject(), Postable
