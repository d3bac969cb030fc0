package app.toolbar

/**
 * Holds the listener that openMenu is called on.
 */
class ToolbarMenu(val listener: MenuListener) {

    interface MenuListener {
        fun openMenu()
    }
}
