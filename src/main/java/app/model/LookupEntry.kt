/*
 * Stores a Realm record with an optional value; with no primary key, duplicate ids can coexist.
 */
package app.model

import io.realm.RealmObject

open class LookupEntry(

    open var id: Long = 0,

    open var name: String = "",

    open var description: String = "",


    open var code: String = "",


    open var key: String = "",

    open var value: String? = null
) : RealmObject()
