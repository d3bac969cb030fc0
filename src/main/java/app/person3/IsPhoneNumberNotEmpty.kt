/*
 * Predicate that is true only when the phone number's text is not empty.
 */
package app.person3

import net.dorviria.domain.person.PhoneNumber

object IsPhoneNumberNotEmpty : (PhoneNumber) -> Boolean {
  override fun invoke(phoneNumber: PhoneNumber): Boolean {
    return phoneNumber.number.isNotEmpty()
  }
}
