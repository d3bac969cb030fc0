/*
 * Declares a ValueSource whose value is an optional VirtualCard.
 */
package message

import core.option.Option
import app.webview.ValueSource

interface VirtualCardValueSource : ValueSource<Option<VirtualCard>>
