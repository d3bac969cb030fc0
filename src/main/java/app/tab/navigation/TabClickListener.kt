/*
 * Receives tab clicks in two callbacks, chosen by whether the clicked tab differs from the
 * previous one.
 */
package app.tab.navigation

interface TabClickListener {
    fun onDifferentTabFromPreviousClick()
    fun onSameTabAsPreviousClick()
}
