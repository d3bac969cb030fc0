package app.data.realm

import callback.StringConsumer
import e9.d_2

/**
 * Passes each query unchanged to the relay.
 */
class SearchQueryForwarder(private val relay: d_2<String>) :
    StringConsumer {
    override fun accept(query: String) {
        this.relay.accept(query)
    }
}
