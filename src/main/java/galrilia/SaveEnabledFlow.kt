/*
 * Boolean value source given its own type, adding nothing to the base.
 */
package galrilia

import app.webview.ValueSource

interface SaveEnabledFlow : ValueSource<Boolean>
