/*
 * Another boolean value source type, with no members beyond the base interface.
 */
package galrilia

import app.webview.ValueSource

interface ShowHintFlow : ValueSource<Boolean>
