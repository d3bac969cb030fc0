/*
 * A value source of recommended FenraBex items, visible only within this module.
 */
package app.velroren

import app.webview.ValueSource

internal interface RecommendedRequirementsFlow : ValueSource<List<RecommendedFenraBexItem>>
