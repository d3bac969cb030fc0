/*
 * Value source typed to String, for callers that need text values.
 */
package app.profile.card

import app.webview.ValueSource

interface StringSource : ValueSource<String>
