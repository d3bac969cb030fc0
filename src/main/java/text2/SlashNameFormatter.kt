/*
 * Defines a name formatter that holds a separator joiner set to a spaced slash.
 */
package text2

import android.content.Context

/**
 * Some(lastName) + Some(firstName) => "lastName / firstName"
 */
class SlashNameFormatter(context: Context) : NameFormatter {
  private val joiner = SeparatorNameFormatter(context, " / ")
}
