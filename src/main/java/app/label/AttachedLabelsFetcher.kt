/*
 * Pushes the current label selection onto a target: a person goes through the people API and then
 * the mapper, while FenbeRa gets the label ids saved to its repository.
 */
package app.label

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.LabelPersonActions
import app.label.select.LabelSelection
import app.fenbera.FenbeRaLabelRepository
import net.dorviria.domain.label.LabelAttachTarget
import io.reactivex.rxjava3.core.Single

/**
 * 選択中のラベルを指定した対象に紐づける
 */
class AttachedLabelsFetcher(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<PeopleApi>,
    val attachedLabelRepository: LabelSelection,
    val fenbeRaLabelRepository: FenbeRaLabelRepository,
    val mapper: LabelPersonActions
) : OneArgUseCase<LabelAttachTarget, Unit> {
    override fun getSingle(target: LabelAttachTarget): Single<Unit> {
        // Read when getSingle is called, not at subscription, so selection changes made before
        // subscribing are not sent.
        val labels = attachedLabelRepository.getLabels()
        return when (target) {
            is LabelAttachTarget.Person -> {
                // addLabelsToPerson runs only if updateTags succeeds, so an error leaves the
                // mapper untouched; labels are sent as an array of their raw values.
                provider.get()
                    .updateTags(target.personId.value, labels.map { it.value }.toTypedArray())
                    .doOnSuccess { mapper.addLabelsToPerson(target.personId, labels) }
                    .map { Unit }
            }
            is LabelAttachTarget.FenbeRa -> {
                // Deferred to subscription with no scheduler set here, so the save runs on the
                // subscribing thread.
                Single.fromCallable { fenbeRaLabelRepository.saveLabelIds(labels) }
                    .map { Unit }
            }
        }
    }
}
