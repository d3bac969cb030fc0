/*
 * A boolean value source typed separately, with nothing beyond the base interface.
 */
package galrilia

import app.webview.ValueSource

interface GroupExpandedFlow : ValueSource<Boolean>
