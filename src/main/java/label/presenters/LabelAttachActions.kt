/*
 * Handles the actions of a label's person list. attachLabel runs labelUseCase with this screen's
 * fixed labelId and the given person. A row tap starts that person's detail screen, built by the
 * navigator's card intents.
 */
package label.presenters

import android.app.Activity
import label.DetachLabelFromPersonUseCase as LabelUseCase
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class LabelAttachActions(
    private val activity: Activity,
    private val navigator: NavigationIntents,
    private val labelUseCase: LabelUseCase,
    private val labelId: LabelId,
) : LabelPersonActions.Listener {

    override fun attachLabel(personId: PersonId) {
        labelUseCase.execute(labelId, personId)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        // The share scope goes unchanged into the person detail intent.
        activity.startActivity(navigator.cardIntents.buildPersonDetailIntent(personId, personKind))
    }
}
