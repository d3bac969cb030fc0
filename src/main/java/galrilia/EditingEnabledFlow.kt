/*
 * A boolean value source given its own type, with no added members.
 */
package galrilia

import app.webview.ValueSource

interface EditingEnabledFlow : ValueSource<Boolean>
