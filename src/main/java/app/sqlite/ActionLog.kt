/*
 * Holds one action log row: two ids, a Long date-time, a scenario action code and a property
 * string.
 */
package app.sqlite

data class ActionLog(val actionId: Long, val transactionKindId: Long,
					 val actionDateTime: Long, val scenarioAction: Int, val property: String)
