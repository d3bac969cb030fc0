/*
 * Joins last and first names with a fixed separator, in an order set by the locale.
 */
package text2

import android.content.Context
import locale.isLastNameFirst

internal class SeparatorNameFormatter(val context: Context, val separator: String) : NameFormatter {

  /**
   * Null or empty parts are dropped, leaving no stray separator.
   */
  fun joinNames(lastName: String?, firstName: String?): String {
    return if (context.isLastNameFirst()) {
      listOf(lastName, firstName)
    } else {
      listOf(firstName, lastName)
    }
      .filterNot { it.isNullOrEmpty() }
      .joinToString(separator)
  }
}
