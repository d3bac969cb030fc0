/*
 * Error handler that drops every throwable without logging or rethrowing.
 */
package app.dispatch5

import api.client.ErrorHandler

class IgnoreErrorConsumer : ErrorHandler {
    override fun onError(e: Throwable) {
        // nop
    }
}
