/*
 * Exposes a String through the ValueSource contract.
 */
package scan

import app.webview.ValueSource

interface StringStore: ValueSource<String>
