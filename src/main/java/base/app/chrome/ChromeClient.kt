package base.app.chrome

import app.view.JsBridgeChromeClient
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

/**
 * The chrome client of the app's own web pages: the messages a page posts through the JS bridge
 * (see [JsBridgeChromeClient]) and the actions a page can ask the app for.
 */
class ChromeClient : JsBridgeChromeClient() {

    /** Messages posted by the page, in the order they arrive. */
    fun messages(): Observable<JsonNode> = messages.hide()

    /** What a page can ask the app to do. */
    sealed class ChromeAction {
        /** Open [link] outside the app, in the browser. */
        data class OpenExternalLink(val link: String) : ChromeAction()
    }
}
