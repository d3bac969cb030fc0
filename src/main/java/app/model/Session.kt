/*
 * Stores one user's session as a Realm object keyed by userId, with an optional PersonProfile
 * link.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Session (

    @PrimaryKey
    open var userId: Long = 0L,

    open var createdAt: Long = 0L,

    open var avatarUrl: String = "",

    open var bio: String = "",

    open var username: String = "",

    open var phone: String = "",

    open var email: String = "",

    open var nickname: String = "",

    open var age: Int = 0,


    open var isActive: Boolean = false,

    open var isVerified: Boolean = false,

    open var isAdmin: Boolean = false,

    open var profile: PersonProfile? = null

) : RealmObject() {

    /**
     * Reports whether a PersonProfile is linked; false while profile keeps its null default.
     */
    fun hasProfile(): Boolean = profile != null
}
