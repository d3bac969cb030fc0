/*
 * Value source whose values are optional card ids, with wildcards suppressed for Java callers.
 */
package app.profile.card

import app.webview.ValueSource
import core.option.Option
import net.dorviria.domain.card.CardId

interface CardIdSource : ValueSource<Option<@JvmSuppressWildcards CardId>>
