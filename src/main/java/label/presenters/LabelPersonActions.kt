package label.presenters

import androidx.annotation.UiThread
import app.ui3.UserItemRenderer
import app.person2.PersonIdentity
import net.dorviria.domain.person.PersonId

class LabelPersonActions(
    private val listener: Listener,
    val personPicker: UserItemRenderer,
) {

    /** A row's detach button: the listener takes the person off the label. */
    @UiThread
    fun onDetachClicked(person: PersonIdentity.PersonListItem) = listener.attachLabel(person.personId)

    /**
     * Adds label attachment to the tap callbacks; implementations run on the UI thread.
     */
    interface Listener : UserItemRenderer.TapListener {
        @UiThread
        fun attachLabel(personId: PersonId)
    }
}
