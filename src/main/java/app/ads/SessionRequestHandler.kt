/*
 * Posts the item's session to the ad-measure API as a JSON object with one session field, under
 * the item's request id, and succeeds with Unit when the post completes.
 */
package app.ads

import app.ad2.AdItem
import app.deeplink.JsonRequestBody
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import admeasure.AdMeasureApi as Session
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single

internal class SessionRequestHandler(
    override val scope: ScreenStateDispatcher,
    val api: Session
) : OneArgUseCase<AdItem.GarnoRexItem, Unit> {

    override fun getSingle(item: AdItem.GarnoRexItem): Single<Unit> {
        val requestId = item.requestId
        val session = item.session
        val factory = JsonNodeFactory.instance
        val node: JsonNode = factory.objectNode()
            .set<JsonNode>("session", factory.textNode(session))
        // Errors from the post pass to the caller unchanged.
        return api.postSession(requestId, JsonRequestBody(node)).toSingleDefault(Unit)
    }
}
