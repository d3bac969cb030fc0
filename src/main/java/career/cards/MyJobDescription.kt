/*
 * Wraps a single string as a typed job description value.
 */
package career.cards

data class MyJobDescription(val value: String)
