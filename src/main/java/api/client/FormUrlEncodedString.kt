/*
 * Holds one string; two instances are equal when their contents match.
 */
package api.client

internal data class FormUrlEncodedString(val content: String)
