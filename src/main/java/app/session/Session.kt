/*
 * A session holding only its creation time; two sessions with the same date are equal.
 */
package app.session

import java.util.Date

data class Session(val createdDate: Date)
