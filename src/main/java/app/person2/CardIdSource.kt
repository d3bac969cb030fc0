/*
 * Fixes ValueSource's value type to CardId and declares no members of its own.
 */
package app.person2

import app.webview.ValueSource
import net.dorviria.domain.card.CardId

interface CardIdSource : ValueSource<CardId>{
}
