package label

import api.client.ApiProvider
import api.client.TagApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.label.PersonIdStringMapper
import app.label.select.LabelPersonActions
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

/**
 * Takes one person off a label: the server first, then the local person-label mapping, so a
 * failed request leaves local state untouched.
 */
class DetachLabelFromPersonUseCase(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<TagApi>,
    val mapper: LabelPersonActions
) : TwoArgUseCase<LabelId, PersonId, Unit> {

    override fun getSingle(labelId: LabelId, personId: PersonId): Single<Unit> {
        return provider.get()
            .deleteTaggedPeople(labelId.value, PersonIdStringMapper(personId))
            .doOnComplete { mapper.removePersonFromLabel(labelId, personId) }
            .toSingleDefault(Unit)
    }
}
