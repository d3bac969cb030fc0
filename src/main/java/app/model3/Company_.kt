package app.model3

import io.realm.RealmObject

/**
 * Realm model for one entry of LinkedCompanyNews.items; nothing reads or writes its fields yet.
 */
open class Company_ : RealmObject()
