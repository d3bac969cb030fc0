/*
 * Converts a PersonProfile into the person2 view types, copying column values once at call time.
 */
package app.model

import net.dorviria.domain.person.PersonId
import app.person2.ClickableEmail
import app.person2.PersonSummary

/**
 * Maps summary to address, lastName to companyName and uuid to fullName.
 */
fun PersonProfile.toSummary(): ClickableEmail {
    return ClickableEmail(
        address = this.summary,
        companyName = this.lastName,
        fullName = this.uuid
    )
}

/**
 * Returns an anonymous PersonSummary whose properties are set when it is created, so later edits
 * to the profile do not show in it. name comes from uuid, title from givenName and department from
 * familyName.
 */
fun PersonProfile.toPersonInfo(): PersonSummary {
    return object : PersonSummary {
        override val personId: PersonId = PersonId(this@toPersonInfo.getPersonId().value)
        override val name = this@toPersonInfo.uuid
        override val title = this@toPersonInfo.givenName
        override val department = this@toPersonInfo.familyName
        override val companyName = this@toPersonInfo.lastName
        override val isLinked = this@toPersonInfo.isActive
        private val isVisible = this@toPersonInfo.isVisible
        private val isMe = this@toPersonInfo.isMe()
        private val timezone = this@toPersonInfo.timezone
        private val verified = this@toPersonInfo.verified
        private val isArchived = this@toPersonInfo.isArchived
        private val address = this@toPersonInfo.address
    }
}

/**
 * The person id as a property, for Kotlin callers that read it the way the other person models
 * expose it.
 */
val PersonProfile.personId: PersonId get() = getPersonId()
