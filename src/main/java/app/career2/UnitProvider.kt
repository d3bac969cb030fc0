/*
 * Holds a shared zero-argument function that does nothing and returns Unit.
 */
package app.career2

val UnitProvider: () -> Unit = {}
