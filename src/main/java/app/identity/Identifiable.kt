/*
 * Requires an id of type Any, so implementers may choose any identifier type.
 */
package app.identity

interface Identifiable {
    val id: Any
}
