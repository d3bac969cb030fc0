/*
 * Realm object that describes an article by size, title, subtitle, summary, caption and URL, plus
 * an ordered list of Message2 images.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject

open class Article(
    var size: Long = 0,
    var title: String = "",
    var subtitle: String = "",
    var summary: String = "",
    var url: String = "",
    var caption: String = "",
    var images: RealmList<Message2> = RealmList()
)
    : RealmObject()
