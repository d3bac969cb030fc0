/*
 * Gives a Boolean-typed ValueSource its own interface type, adding no members.
 */
package app.colleague

import app.webview.ValueSource

interface BooleanSource : ValueSource<Boolean>
