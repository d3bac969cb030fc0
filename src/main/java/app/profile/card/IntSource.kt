/*
 * Value source typed to Int, with wildcards suppressed for Java callers.
 */
package app.profile.card

import app.webview.ValueSource

interface IntSource : ValueSource<@JvmSuppressWildcards Int>
