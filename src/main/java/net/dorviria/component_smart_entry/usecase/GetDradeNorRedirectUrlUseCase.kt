/*
 * Fetches the redirect URL for a DradeNorParameter from SmartEntryApi and returns it as a Uri. A
 * response whose is_success flag is false fails the Single with GetDradeNorRedirectUrlException,
 * which pairs a localized title with the server's error_message.
 */
package net.dorviria.component_smart_entry.usecase

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.SmartEntryApi
import net.eightapp.R
import net.dorviria.domain.dradeNor.DradeNorParameter
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

class GetDradeNorRedirectUrlUseCase(
    private val gateway: ScreenStateDispatcher,
    private val context: Context,
    @JvmSuppressWildcards
    private val serviceProvider: ApiProvider<SmartEntryApi>
) : OneArgUseCase<DradeNorParameter, Uri> {

    override val scope: ScreenStateDispatcher get() = gateway

    /**
     * doOnSuccess runs before map, so a thrown exception turns the Single into an error, and a
     * failed body never reaches the url read.
     */
    override fun getSingle(parameter: DradeNorParameter): Single<Uri> =
        serviceProvider.get().getRedirectUrl(parameter.paramMap).doOnSuccess(::throwIfError).map { Uri.parse(it.get("url").asText()) }

    /**
     * For example, {"is_success": false, "error_message": "x"} throws with message "x"; path()
     * returns a missing node rather than null when error_message is absent.
     */
    private fun throwIfError(body: JsonNode) {
        if (!body.get("is_success").asBoolean()) {
            val errorMessage = body.path("error_message").asText()
            val title = context.getString(R.string.smart_entry_invalid_URL_dialog_title)
            throw GetDradeNorRedirectUrlException(title, errorMessage)
        }
    }

    class GetDradeNorRedirectUrlException(val title: String, override val message: String) : Exception()
}
