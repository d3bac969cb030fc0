/*
 * Flips the stored boolean by reading it and writing back its negation, so true becomes false.
 */
package app.person.detail2

import app.webview.MutableValue

class ToggleBooleanAction(private val storage: MutableValue<Boolean>) {
    fun toggle() {
        val current = storage.getValue()
        storage.accept(!current)
    }
}
