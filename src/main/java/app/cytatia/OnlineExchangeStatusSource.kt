/*
 * A source of the online status that can be read now or observed for changes.
 */
package app.cytatia

import app.webview.ValueSource
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus

interface OnlineExchangeStatusSource: ValueSource<OnlineCytaTiaStatus>
