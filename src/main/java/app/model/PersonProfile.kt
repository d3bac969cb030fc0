/*
 * Stores one person's profile as a Realm object keyed by personIdRaw. Enum-like fields are kept as
 * Int raw values and wrapped by typed accessors. Reads of type and kind go through each enum's
 * fromValue, and writes store the enum's value back. status is written only through setStatusEnum.
 * companyIdOption and getPersonId wrap raw columns into new domain id objects on every call.
 */
package app.model

import app.profile.card.EntryStatus
import person.gender.Gender
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Option
import core.option.Some
import app.person2.LinkRequestStatus
import app.person2.VisibilitySetting
import app.model4.CareerStatus
import app.model4.JobChangeTiming
import app.model4.ShareScope
import java.util.Date

/**
 * Every property is open and has a default so Realm can subclass the class and build it without
 * arguments. kind defaults to ShareScope.ME, so a profile created without setting kind counts as
 * the user's own in isMe.
 */
open class PersonProfile(
    @PrimaryKey
    open var personIdRaw: Long = -1,
    open var uuid: String = "",
    open var timezone: String = "",
    open var lastName: String = "",
    open var familyName: String = "",
    open var givenName: String = "",
    open var isActive: Boolean = false,
    open var status: Int = VisibilitySetting.UNKNOWN.rawValue,
    open var isVisible: Boolean = false,
    open var isArchived: Boolean = false,
    open var groups: RealmList<PersonRecord2> = RealmList(),
    open var roles: RealmList<TagRecord2> = RealmList(),
    open var tags: RealmList<EducationEntry> = RealmList(),
    open var subtitle: String = "",
    open var starred: Boolean? = null,
    open var organization: String = "",
    open var companyIdRaw: String = "",
    open var description: String = "",
    open var summary: String = "",
    open var nickname: String = "",
    open var profileUrl: String = "",
    open var photo: String = "",
    open var web: String = "",
    open var phone: String = "",
    open var mobile: String = "",
    open var email: String = "",
    open var firstName: String = "",
    open var kind: Int = ShareScope.ME.rawValue,
    open var category: Int = EntryStatus.UNKNOWN.value,
    open var displayName: String = "",
    open var title: String = "",
    open var department: String = "",
    open var createdAt: Date? = null,
    open var visibility: Int = Gender.UNKNOWN.rawValue,
    open var favorite: Boolean? = null,
    open var hidden: Boolean? = null,
    open var blocked: Boolean? = null,
    open var note: String? = null,
    open var address: String? = null,
    open var verified: Boolean? = null,
    open var isPinned: Boolean = false,
    open var isDeleted: Boolean = false,
    open var type: Int = LinkRequestStatus.NONE.value,
    open var avatarUrl: String = "",
    open var priority: Int = CareerStatus.UNKNOWN.value,
    open var level: Int = JobChangeTiming.UNKNOWN.value,
    open var contacts: RealmList<Account2> = RealmList(),
    open var company: EventRecord? = null,
    open var isSynced: Boolean = false
) : RealmObject() {

    val companyIdOption: Option<CompanyId>
        get() {
            // An empty companyIdRaw, which is also the default, yields None. Any other string,
            // such as "c1", becomes Some(CompanyId("c1")) without further checks.
            return if (companyIdRaw.isEmpty()) None
            else Some(CompanyId(companyIdRaw))
        }

    var typeEnum: LinkRequestStatus
        get() = LinkRequestStatus.fromValue(type)
        set(value) {
            type = value.value
        }

    var kindEnum: ShareScope
        get() = ShareScope.fromValue(kind)
        set(kind) {
            // The setter parameter shadows the property, so this.kind is needed to write the
            // column rather than reassign the parameter.
            this.kind = kind.rawValue
        }

    fun getPersonId(): PersonId = PersonId(personIdRaw)

    /**
     * Contactが自分のデータかどうか
     */
    fun isMe(): Boolean = kindEnum == ShareScope.ME

    fun setStatusEnum(value: VisibilitySetting) {
        status = value.rawValue
    }
}
