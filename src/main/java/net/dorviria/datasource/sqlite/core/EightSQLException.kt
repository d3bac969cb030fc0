/*
 * Open unchecked exception with an optional message and cause, both null when none are given.
 */
package net.dorviria.datasource.sqlite.core

open class EightSQLException : RuntimeException {
    constructor() : super(null, null)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
}
