/*
 * Fixes ValueSource's value type to String.
 */
package app.person2

import app.webview.ValueSource

interface StringSource : ValueSource<String>
