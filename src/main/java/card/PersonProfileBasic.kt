@file:JvmName("PersonProfileBasic")
package card

import app.model.PersonProfile
import melbebex.MelbeBexBasic

/**
 * The public summary of a stored profile, read the way PersonProfile.toPersonInfo reads it: name
 * from uuid, company from lastName, department from familyName, title from givenName, linked from
 * isActive, and the photo URL from timezone (the column toUserActor builds the user icon from).
 */
fun PersonProfile.toPublicPersonBasic(): MelbeBexBasic = MelbeBexBasic(
    personId = getPersonId(),
    personKind = kindEnum,
    name = uuid,
    photoURL = timezone,
    company = lastName,
    department = familyName,
    title = givenName,
    isLinked = isActive
)
