/*
 * Applies to a requirement by id and maps the server's status field to an ApplyResult, ignoring
 * case.
 */
package net.dorviria.requirement

import api.client.ApiProvider
import api.client.RequirementApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class RequirementApplier(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<RequirementApi>
) : OneArgUseCase<String, RequirementApplier.ApplyResult> {

    enum class ApplyResult(val value: String) {
        Success("success"),
        AlreadyApplied("already_applied"),
        RequirementExpired("requirement_expired"),
        ;

        companion object
    }

    override fun getSingle(id: String): Single<ApplyResult> {
        return apiProvider.get()
            .createRequirementEntries(id)
            .map {
                // The status is lowercased before matching, so "SUCCESS" gives Success; an unknown
                // status throws NotImplementedError, which map delivers as the stream's error.
                ApplyResult.values().find { result -> result.value == it.get("status").asText().lowercase() }
                    ?: throw NotImplementedError("${it.get("status").asText()} は ApplyResult として追加されていないステータスです。")
            }
            .singleOrError()
    }
}
