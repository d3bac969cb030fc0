/*
 * Stores a Realm record keyed by a unique id, holding dates, contact and address text, counts and
 * two flags.
 */
package app.model

import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * Each Date starts at Date(0L), the epoch, rather than null, and extra, alias and remark start
 * empty though nullable; only score and rank default to null, so readers must test emptiness per
 * field.
 */
open class Booking(

    open var score: Int? = null,

    open var rank: Int? = null,

    open var deletedAt: Date? = Date(0L),


    @PrimaryKey
    open var id: Long = 0L,

    open var createdAt: Date? = Date(0L),

    open var updatedAt: Date? = Date(0L),

    open var title: String = "",

    open var level: Int = 0,

    open var subject: String = "",

    open var location: String = "",

    open var city: String = "",

    open var street: String = "",

    open var zip: String = "",

    open var country: String = "",

    open var size: Int = 0,

    open var quantity: Int = 0,

    open var phone: String = "",

    open var startDate: Date? = Date(0L),

    open var endDate: Date? = Date(0L),

    open var fax: String = "",

    open var website: String = "",

    open var mobile: String = "",

    open var notes: String = "",

    open var ref: String = "",

    open var extra: String? = "",

    open var alias: String? = "",

    open var isEnabled: Boolean = false,

    open var remark: String? = "",

    open var isVerified: Boolean = false,

    ) : RealmObject()
