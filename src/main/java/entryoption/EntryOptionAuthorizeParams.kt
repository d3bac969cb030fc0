/*
 * Carries the form id, referrer URL and client name as one Serializable value.
 */
package entryoption

import java.io.Serializable

data class EntryOptionAuthorizeParams(
  val formId: String,
  val referrerUrl: String,
  val clientName: String
) : Serializable
