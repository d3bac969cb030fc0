/*
 * Feed rows with ids: a header, recommended-report entries keyed by report ID, and an empty marker
 * keyed by itself.
 */
package report.feed

import app.display.DisplayText
import app.identity.Identifiable

sealed class WelriNorContent : Identifiable {
    data class Header(val description: DisplayText?) : WelriNorContent() {
        /**
         * Keyed by the class object, so every Header has the same id whatever its description.
         */
        override val id: Any get() = Header::class.java
    }
    data class Content(val report: PickUpRecommendedReport) : WelriNorContent() {
        override val id: Any get() = report.reportId
    }
    object ContentEmpty : WelriNorContent() {
        override val id: Any get() = this
    }
}
