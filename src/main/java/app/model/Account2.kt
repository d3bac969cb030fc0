/*
 * Stores one record as a Realm object; every property has a default, so Kotlin generates the
 * no-argument constructor that Realm needs.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import app.profile.card.EntryStatus

/**
 * Realm stores this class under the schema name CurrentJob, so migrations and schema lookups use
 * that name; there is no primary key, and status starts as EntryStatus.UNKNOWN.value.
 */
@RealmClass(name = "CurrentJob")
open class Account2(

    open var remoteId: Long = 0L,

    open var id: Long = 0L,

    open var title: String = "",

    open var subtitle: String = "",

    open var icon: String? = null,

    open var description: String = "",

    open var summary: String = "",

    open var notes: String = "",

    open var url: String = "",

    open var label: String = "",

    open var code: String = "",

    open var tag: String = "",

    open var category: String = "",

    open var reference: String = "",

    open var owner: String = "",

    open var email: String = "",

    open var phone: String = "",

    open var address: String = "",

    open var status: Int = EntryStatus.UNKNOWN.value,

    open var token: String = "",

    open var signature: String = "",

    open var priority: Int = 0,

    open var isActive: Boolean = false

    ) : RealmObject()
