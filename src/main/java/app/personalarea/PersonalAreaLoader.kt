/*
 * Fetches the personal-area form from the starter-pack API and emits the text of its "format"
 * field. The request runs within the given dispatcher scope.
 */
package app.personalarea

import api.client.ApiProvider
import api.client.StarterPackApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single

class PersonalAreaLoader(
    private val scheduler: ScreenStateDispatcher,
    private val configProvider: ApiProvider<StarterPackApi>
    ): SingleUseCase<String> {
    override fun getSingle(): Single<String> = configProvider.get().getFormUrl("personal_area").map { it.get("format").asText() }
    override val scope: ScreenStateDispatcher get() = scheduler
}
