/*
 * Header variants for a popular section. Header's id is itself, so data-class equality on
 * description decides identity.
 */
package news

import app.display.DisplayText
import app.identity.Identifiable

sealed interface PopularHeader : Identifiable {
    object NoHeader : PopularHeader {
        override val id: Any
            get() = this
    }

    data class Header(val description: DisplayText?) : PopularHeader {
        override val id: Any
            get() = this
    }
}
