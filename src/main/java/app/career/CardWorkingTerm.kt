@file:JvmName("CardWorkingTerm")
package app.career

import app.util.toDate
import java.util.Date
import net.dorviria.datasource.sqlite.Card

/**
 * The card's working term as dates, read from the API's career dates; an empty career date (not
 * set) gives null.
 */
fun Card.workingTermFrom(): Date? = careerDateFrom.takeIf { it.isNotEmpty() }?.toDate()

fun Card.workingTermTo(): Date? = careerDateTo.takeIf { it.isNotEmpty() }?.toDate()
