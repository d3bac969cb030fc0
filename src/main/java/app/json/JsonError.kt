/*
 * Wraps any throwable as the cause of a fixed JSON syntax message.
 */
package app.json

class JsonError(e: Throwable) : Exception("JSON syntax error.", e)
