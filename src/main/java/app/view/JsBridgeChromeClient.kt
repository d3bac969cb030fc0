/*
 * WebChromeClient that turns specially prefixed alert calls from page script into JSON nodes on a
 * relay.
 */
package app.view

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.rxrelay3.PublishRelay
import java.io.IOException

/**
 * js 側からメッセージを受け取るための [WebChromeClient]
 *
 * ### 仕様
 * js 側から `alert` を呼び出す作り方でメッセージを渡します。
 * そして、`message` の先頭が `EightIAB://` だった時に、残りを JSON として [messages] に流します。
 */
open class JsBridgeChromeClient : WebChromeClient() {

    /**
     * js 側から受け取ったメッセージ
     */
    val messages = PublishRelay.create<JsonNode>()

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return if (message.startsWith("EightIAB://")) {
            val jsonData = message.removePrefix("EightIAB://")
            try {
                // A fresh ObjectMapper parses each message. Malformed JSON throws an IOException
                // subtype and is dropped without emitting, yet the alert is still consumed.
                val node: JsonNode = ObjectMapper().readTree(jsonData)
                messages.accept(node)
            } catch (e: IOException) {
            }
            // Cancelling completes the pending alert so no dialog is shown, and returning true
            // marks it handled.
            result.cancel()
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }
}
