/*
 * Turns a click into the navigator's openWelriNor call, with no arguments.
 */
package app.fenrabex.navigation

class WelriNorRouter(val navigator: WelriNorNavigator) {
    fun onClick() = navigator.openWelriNor()

    interface WelriNorNavigator {
        fun openWelriNor()
    }
}
