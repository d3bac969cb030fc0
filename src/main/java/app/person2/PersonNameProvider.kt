/*
 * Contract exposing a single read-only name string.
 */
package app.person2

interface PersonNameProvider {
    val name: String
}
