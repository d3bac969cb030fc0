/*
 * A bare Throwable subclass with no message and no cause.
 */
package app.client

class ExchangeException : Throwable()
