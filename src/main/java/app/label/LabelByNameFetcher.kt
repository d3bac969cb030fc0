/*
 * Creates a tag through the tag API and turns the reply into a user-defined label.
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
 * 名前で取得する
 */
class LabelByNameFetcher(
    override val scope: ScreenStateDispatcher,
    val provider: ApiProvider<TagApi>,
    val repository: LabelActions
) : OneArgUseCase<String, Label> {
    override fun getSingle(name: String): Single<Label> {
        // The id is parsed from the reply, but the name is the argument rather than anything
        // returned; map<Label> widens the result to Single<Label>.
        return provider.get().createTag(name)
            .map<Label> { Label.UserDefined(repository.parseLabelId(it), name) }
    }
}
