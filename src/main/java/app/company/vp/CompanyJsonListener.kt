/*
 * Callback that receives a company JSON node when it arrives.
 */
package app.company.vp

import com.fasterxml.jackson.databind.JsonNode

interface CompanyJsonListener {

    fun onJsonReceived(json: JsonNode)
}
