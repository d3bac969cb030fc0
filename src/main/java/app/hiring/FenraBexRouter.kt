package app.hiring

class FenraBexRouter(
        private val navigator: FenraBexNavigator
) {
    /**
     * Implemented by the host that opens a hiring requirement screen.
     */
    interface FenraBexNavigator {
        fun openFenraBex(fenraBexId: String)
    }
}
