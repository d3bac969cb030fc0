/*
 * Realm-stored config entry whose primary key is badge; init sets the five text fields to empty
 * strings but leaves badge null, while priority and rank start at zero.
 */
package app.model3

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConfigRecord() : RealmObject(), Postable {
    open var label: String? = null
    open var summary: String? = null
    open var iconUrl: String? = null
    open var linkUrl: String? = null
    open var priority: Int = 0
    open var footer: String? = null
    @PrimaryKey
    open var badge: String? = null
    open var rank: Int = 0

    init {
        this.label = ""
        this.summary = ""
        this.iconUrl = ""
        this.linkUrl = ""
        this.footer = ""
    }
}
