/*
 * Names the ValueSource<Boolean> type that PersonBooleanFlowFactory returns for a given person id.
 */
package app.person.detail2

import app.webview.ValueSource

interface PersonBooleanFlow : ValueSource<Boolean>
