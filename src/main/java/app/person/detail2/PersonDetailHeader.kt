/*
 * Collects, as one immutable value, what a person's detail header shows: images, names, company
 * and job text, contacts, a message-icon flag and the link state. Optional parts use Option, and
 * phone numbers may be an empty list.
 */
package app.person.detail2

import android.graphics.drawable.Drawable
import app.person2.ImageSource
import core.option.Option
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon

/**
 * linkRequestStatus has this package's sealed LinkRequestStatus type, because this file imports no
 * other LinkRequestStatus.
 */
data class PersonDetailHeader(
    val personId: PersonId,

    val themeImage: ImageSource,

    val icon: UserIcon,

    val nameOrEntryStatus: String,
    val name: String,
    val statusIcon: Option<Drawable>,
    val hasNonShareLabel: Boolean,
    val companyName: String,
    val departmentAndTitle: String,
    val jobDescription: String,
    val phoneNumbers: List<PhoneNumber>,
    val email: Option<String>,
    val address: Option<String>,
    val showMessageIcon: Boolean,
    val linkRequestStatus: LinkRequestStatus,

    )
