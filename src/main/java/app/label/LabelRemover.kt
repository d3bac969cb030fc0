/*
 * Deletes a tag on the server and, once that completes, updates the label state and the
 * label-person mapping.
 */
package app.label

import api.client.ApiProvider
import api.client.TagApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.LabelActions
import app.label.select.LabelPersonActions
import net.dorviria.domain.label.Label
import io.reactivex.rxjava3.core.Single

/**
 * 指定したラベルを削除する
 */
class LabelRemover(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<TagApi>,
    val repository: LabelActions,
    val mapper: LabelPersonActions
) : OneArgUseCase<Label, Unit> {
    override fun getSingle(label: Label): Single<Unit> {
        // On error neither call in doOnComplete runs, so local state changes only after the server
        // confirms the delete.
        return provider.get().deleteTag(label.id.value)
            .doOnComplete {
                repository.selectLabel(label.id)
                mapper.deleteLabel(label.id)
            }
            .toSingleDefault(Unit)
    }
}
