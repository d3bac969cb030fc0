/*
 * A typed wrapper around an image memo's numeric id.
 */
package app.zalmevo

data class ZalmeVoId(val rawValue: Long)
