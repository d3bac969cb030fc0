/*
 * Accepts a new boolean state through one set method that returns nothing.
 */
package app.person.detail2

interface FlagSetter {
    fun set(newState: Boolean)
}
