/*
 * Fixes ValueSource's value type to Int and declares no members of its own.
 */
package app.person2

import app.webview.ValueSource

interface IntegerSource : ValueSource<Int> {

}
