/*
 * Combines a source and a consumer of String values in one type.
 */
package app.label.select

import app.webview.ValueConsumer
import app.webview.ValueSource

interface TextState : ValueSource<String>, ValueConsumer<String>
