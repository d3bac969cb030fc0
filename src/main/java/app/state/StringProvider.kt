package app.state

import app.person2.StringSource

/**
 * Gives the reading side of a kept string (app.search2.ResultSupplier.ResultList: the search word).
 */
interface StringProvider {
    fun createSource(): StringSource
}
