package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm model of one career card of a person (the "RealmCareer" table, see its proxy
 * RealmCareerRealmProxy). Every text field starts empty and is non-null; only the two dates may be
 * null. rowId is the primary key and cannot change once the object is managed.
 */
open class PersonRecord2(
    @PrimaryKey
    open var rowId: Long = 0L,
    open var personId: String = "",
    open var isActive: Boolean = false,
    open var firstName: String = "",
    open var lastName: String = "",
    open var firstNameKana: String = "",
    open var lastNameKana: String = "",
    open var companyName: String = "",
    open var department: String = "",
    open var position: String = "",
    open var email: String = "",
    open var phone: String = "",
    open var address: String = "",
    open var nickname: String = "",
    open var note: String = "",
    open var mobile: String = "",
    open var fax: String = "",
    open var url: String = "",
    open var memo: String = "",
    open var sortOrder: Int = 0,
    open var createdAt: Date? = null,
    open var updatedAt: Date? = null
) : RealmObject()
