/*
 * Subclass whose wrapping constructor uses the cause's toString() as its message.
 */
package net.dorviria.datasource.sqlite.core

class EightSQLiteConstraintException : EightSQLiteException {
    constructor() : super(null, null)
    constructor(throwable: Throwable) : super(throwable.toString(), throwable)
}
