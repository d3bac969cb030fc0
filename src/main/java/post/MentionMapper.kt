/*
 * Turns a contact whose level matches the PERSON contact type into a person mention; any other or
 * unmatched level throws UnsupportedOperationException.
 */
package post

import app.model3.Contact
import app.model3.Contact.ContactType
import net.dorviria.domain.mention.Mention

fun Contact.toDomainMention(): Mention {
  return when(val type = ContactType.values().firstOrNull { it.value == level }) {
    ContactType.PERSON -> {
      Mention(
        kind = Mention.Kind.PERSON,
        id = owner!!.getPersonId().value,
      )
    }
    else -> throw UnsupportedOperationException("Unsupported kind: $type")
  }
}
