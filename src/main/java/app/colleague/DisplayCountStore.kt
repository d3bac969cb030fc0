/*
 * Gives a ValueSource of DisplayCount its own internal type, adding no members.
 */
package app.colleague

import app.display.DisplayCount
import app.webview.ValueSource

internal interface DisplayCountStore :
    ValueSource<DisplayCount>
