/*
 * Declares a text view that acts as a ValueSource of String values.
 */
package app.label.select

import app.webview.ValueSource

interface TextView2 : ValueSource<String>
