/*
 * Wraps a single string as a typed career summary value.
 */
package career.cards

data class MyCareerSummary(val value: String)
