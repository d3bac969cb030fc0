package label.presenters

import androidx.annotation.UiThread
import app.ui3.UserItemRenderer
import net.dorviria.domain.person.PersonId

class LabelPersonActions(
    private val listener: Listener,
    private val personPicker: UserItemRenderer,
) {

    /**
     * Adds label attachment to the tap callbacks; implementations run on the UI thread.
     */
    interface Listener : UserItemRenderer.TapListener {
        @UiThread
        fun attachLabel(personId: PersonId)
    }
}
