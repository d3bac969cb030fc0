/*
 * Default success callback for dispatch; it ignores the result and returns Unit.
 */
package app.dispatch5

val UnitOnSuccess = { _: Any -> Unit }
