/*
 * Sends the selected person ids to the invitation API as a JSON body and emits Unit when the save
 * call completes.
 */
package app.concurrent.tasks

import api.client.InvitationApi as ApiClient
import api.client.ApiProvider
import app.deeplink.JsonRequestBody as JsonBody
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single

class SaveSelectedPersonsRequest(
    private val apiClient: UseCaseDispatcher,
    private val clientProvider: ApiProvider<ApiClient>,
    private val selectedPersonsStore: SelectedPersonsStorage,
) : SingleUseCase<Unit> {
    override val scope: UseCaseDispatcher get() = apiClient
    override fun getSingle(): Single<Unit> {
        // The payload is built when getSingle is called, not on subscription. Selection changes
        // made between the call and the subscription are not sent.
        val nodeFactory = JsonNodeFactory.instance
        val postRequestPayload = nodeFactory.objectNode().apply {
            // The body is shaped as {"person_ids": [...]}. An empty selection sends an empty
            // array.
            set<com.fasterxml.jackson.databind.JsonNode>("person_ids",
                nodeFactory.arrayNode().apply {
                    selectedPersonsStore.getValue().forEach {
                        // Each PersonId contributes its raw value to the array.
                        add(it.value)
                    }
                }
            )
        }
        val jsonBody = JsonBody(postRequestPayload)
        return clientProvider.get().saveSelectedPersons(jsonBody).toSingleDefault(Unit)
    }

}
