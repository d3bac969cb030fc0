/*
 * Open subclass of EightSQLException that adds a constructor taking only a cause and using the
 * cause's toString() as the message.
 */
package net.dorviria.datasource.sqlite.core

open class EightSQLiteException : EightSQLException {
    constructor() : super(null, null)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
    constructor(throwable: Throwable) : super(throwable.toString(), throwable)
}
