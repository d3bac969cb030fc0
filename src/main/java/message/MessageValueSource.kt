/*
 * Declares a ValueSource that supplies Message values and adds no members of its own.
 */
package message

import app.webview.ValueSource

interface MessageValueSource : ValueSource<Message>
