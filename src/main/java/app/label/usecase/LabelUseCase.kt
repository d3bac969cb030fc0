package app.label.usecase

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.label.LabelPersonsAttacher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

/**
 * Attaches one tapped person to a label (LabelAttachActions.attachLabel): the person is added to
 * the label's tagged people on the server and then to the local label mapping, as
 * LabelPersonsAttacher does for a list of people.
 */
class LabelUseCase(
    override val scope: ScreenStateDispatcher,
    private val attacher: LabelPersonsAttacher,
) : TwoArgUseCase<LabelId, PersonId, Unit> {

    override fun getSingle(labelId: LabelId, personId: PersonId): Single<Unit> =
        attacher.getSingle(labelId, listOf(personId))
}
