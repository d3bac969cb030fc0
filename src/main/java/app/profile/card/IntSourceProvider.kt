/*
 * Supplies an IntSource on request through a single get method.
 */
package app.profile.card

interface IntSourceProvider {
    fun get(): IntSource
}
