/*
 * Passes each received query string unchanged into the given relay.
 */
package app.data.realm

import callback.StringConsumer
import com.jakewharton.rxrelay3.Relay

class SearchQueryForwarder(private val relay: Relay<String>) :
    StringConsumer {
    override fun accept(query: String) {
        this.relay.accept(query)
    }
}
