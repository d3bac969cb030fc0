package app.hiring

import app.company.NoticeDraftState

class FenraBexRouter(
        private val navigator: FenraBexNavigator
) {
    /** Opens the requirement of a notice's row by its published URL. */
    fun navigate(item: NoticeDraftState.RequirementEntry) = navigator.openFenraBex(item.publishedUrl)

    /**
     * Implemented by the host that opens a hiring requirement screen.
     */
    interface FenraBexNavigator {
        fun openFenraBex(fenraBexId: String)
    }
}
