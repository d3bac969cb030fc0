/*
 * Keeps a phone number only when its number text is not empty.
 */
package app.person3

import net.dorviria.domain.person.PhoneNumber

internal object HasPhoneNumberFilter : (PhoneNumber) -> Boolean {
  override fun invoke(phoneNumber: PhoneNumber): Boolean {
    return phoneNumber.number.isNotEmpty()
  }
}
