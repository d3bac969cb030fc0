/*
 * Adds several people to one tag on the server, then mirrors that link in the mapper.
 */
package app.label

import api.client.ApiProvider
import api.client.TagApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.label.select.LabelPersonActions
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

/**
 * 指定したタグにそのタグに紐づく人を追加する
 */
class LabelPersonsAttacher(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<TagApi>,
    val mapper: LabelPersonActions
) : TwoArgUseCase<LabelId, List<PersonId>, Unit> {

    override fun getSingle(labelId: LabelId, personIds: List<PersonId>): Single<Unit> {
        // Ids are joined into one comma string, so 3 and 7 become "3,7" and an empty list becomes
        // an empty string; the mapper update runs only on completion.
        return provider.get()
            .addTaggedPeople(labelId.value, personIds.joinToString(",", transform = PersonIdStringMapper))
            .doOnComplete { mapper.addPeopleToLabel(labelId, personIds) }
            .toSingleDefault(Unit)
    }
}
