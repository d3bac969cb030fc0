/*
 * Declares a single refresh operation for implementers to define.
 */
package useroption

interface Refreshable {
    fun refresh()
}
