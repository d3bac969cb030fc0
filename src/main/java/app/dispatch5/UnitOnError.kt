/*
 * Default error callback for dispatch; it drops the throwable and returns Unit.
 */
package app.dispatch5

val UnitOnError = { _: Throwable -> Unit }
