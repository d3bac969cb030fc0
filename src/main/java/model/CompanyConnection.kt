package model

import app.model.PersonShareRecord
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * My connection with one company: id is "<my person id>/<company id>", group the list the server
 * put it in ("joins" or "resignations"), status 0 (inactive) or 1 (active), and owner the company.
 */
open class CompanyConnection(
    @PrimaryKey
    open var id: String = "",
    open var group: String? = null,
    open var status: Int = 0,
    open var owner: PersonShareRecord = PersonShareRecord(),
) : RealmObject()
