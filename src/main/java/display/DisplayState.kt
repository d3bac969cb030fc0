/*
 * Models display content as either a description string or an empty state.
 */
package display

sealed class DisplayState {
    data class Display(val description: String) : DisplayState()
    object Empty : DisplayState()
}
