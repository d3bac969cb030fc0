/*
 * Gives a Boolean-typed ValueConsumer a distinct interface type, adding no members.
 */
package app.colleague

import app.webview.ValueConsumer

interface BooleanFlow : ValueConsumer<Boolean>
