/*
 * Read side of a backdrop state, adding no members to ValueSource<BackdropState>.
 */
package app.backdrop

import app.webview.ValueSource
import net.dorviria.domain.backdrop.BackdropState

interface BackdropStateSource : ValueSource<BackdropState>
