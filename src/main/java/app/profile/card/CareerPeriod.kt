/*
 * Optional start and end dates of a career card, plus a current-card flag.
 */
package app.profile.card

import core.option.Option
import java.util.Date

data class CareerPeriod(
    val fromDate: Option<Date>,
    val toDate: Option<Date>,
    val isCurrentCard: Boolean,
)
