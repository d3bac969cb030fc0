/*
 * Supplies a result list that acts as both a StringProvider and a StringConsumerProvider.
 */
package app.search2

import app.state.StringProvider
import callback.StringConsumerProvider

interface ResultSupplier {
    fun get(): ResultList

    interface ResultList : StringProvider, StringConsumerProvider
}
