package text2

import android.content.Context

class ContextHelper(context: Context) : NameFormatter {

  /**
   * Uses a single space as the separator.
   */
  private val joiner = SeparatorNameFormatter(context, " ")

  /**
   * Some(lastName) + Some(firstName) => "lastName firstName" (when the last name comes first)
   * Some(lastName) + None => "lastName"
   * None + Some(firstName) => "firstName"
   * None + None => ""
   */
  fun joinNames(lastName: String?, firstName: String?): String {
    // The locale decides the order, so "lastName firstName" appears only for last-name-first
    // locales.
    return joiner.joinNames(lastName, firstName)
  }

}
