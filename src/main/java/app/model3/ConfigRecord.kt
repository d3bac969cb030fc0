package app.model3

import io.realm.RealmObject

open class ConfigRecord() : RealmObject(), Postable {
    var label: String? = null
    var summary: String? = null
    var iconUrl: String? = null
    var linkUrl: String? = null
    var priority: Int = 0
    var footer: String? = null
    var badge: String? = null
    open var rank: Int = 0

    /**
     * Non-string fields keep their defaults; iconUrl, linkUrl and footer start empty, not null,
     * while badge stays null.
     */
    init {
        this.label = ""
        this.summary = ""
        this.iconUrl = ""
        this.linkUrl = ""
        this.footer = ""
    }
}
