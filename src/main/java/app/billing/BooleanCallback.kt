/*
 * Marks a Boolean value source as a billing callback type.
 */
package app.billing

import app.webview.ValueSource

interface BooleanCallback : ValueSource<Boolean>
