/*
 * A source of one OnlineExchangedPerson value that can be read or observed, visible only within
 * this module.
 */
package app.cytatia

import app.webview.ValueSource

internal interface OnlineExchangedPersonSource: ValueSource<OnlineExchangedPerson>
