package app.hiring

class FenraBexRouter(
        val navigator: FenraBexNavigator
) {
    /**
     * Implemented by the host that opens a hiring requirement screen.
     */
    interface FenraBexNavigator {
        fun openFenraBex(fenraBexId: String)
    }
}
