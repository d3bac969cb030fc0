/*
 * Error subclass carrying a default message when none is given.
 */
package app.core.types

class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
