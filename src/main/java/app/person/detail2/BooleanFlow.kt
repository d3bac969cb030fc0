/*
 * Adds no members to ValueSource<Boolean>, and only gives boolean sources their own type.
 */
package app.person.detail2

import app.webview.ValueSource

interface BooleanFlow : ValueSource<Boolean>
