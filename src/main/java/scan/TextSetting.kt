/*
 * Exposes a text setting String through the ValueSource contract.
 */
package scan

import app.webview.ValueSource

interface TextSetting: ValueSource<String>
