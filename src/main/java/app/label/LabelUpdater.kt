/*
 * Renames a tag on the server, then shows the updated label.
 */
package app.label

import api.client.ApiProvider
import api.client.TagApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.label.select.LabelActions
import net.dorviria.domain.label.Label
import io.reactivex.rxjava3.core.Single

/**
 * ラベルを更新する
 */
class LabelUpdater(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<TagApi>,
    val repository: LabelActions
) : OneArgUseCase<Label, Unit> {
    override fun getSingle(label: Label): Single<Unit> {
        // showLabel gets the same Label that was sent, and only after updateTag completes; an
        // error skips it.
        return provider.get().updateTag(label.id.value, label.name).doOnComplete { repository.showLabel(label) }.toSingleDefault(Unit)
    }
}
