/*
 * Accepts a query string; the member selection screen takes its queries through this.
 */
package app.chat4

interface ChatQueryListener {
    fun query(query: String)
}
