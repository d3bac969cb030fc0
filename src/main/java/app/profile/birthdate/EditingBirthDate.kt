/*
 * Pairs a birth date, possibly null, with the text shown for it.
 */
package app.profile.birthdate

import app.display.DisplayText
import java.util.Date

data class EditingBirthDate(val date: Date?, val displayText: DisplayText)
