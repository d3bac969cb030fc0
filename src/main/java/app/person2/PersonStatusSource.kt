/*
 * Fixes ValueSource's value type to Reference2 and declares no members.
 */
package app.person2

import app.webview.ValueSource
import person.gender.Reference2

interface PersonStatusSource : ValueSource<Reference2> {
}
