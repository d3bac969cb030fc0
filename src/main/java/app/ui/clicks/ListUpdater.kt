package app.ui.clicks

class ListUpdater(
    val listener: Listener
) {
    /**
     * Single callback that is handed a message string.
     */
    interface Listener {
        fun onMessage(message: String)
    }
}
