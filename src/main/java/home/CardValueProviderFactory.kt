/*
 * Builds a CardProfileValue for each requested key, handing it the shared data sources.
 */
package home

import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import app.person2.PersonIdRawValueRepository
import store.KeyedStoreProvider

class CardValueProviderFactory constructor(
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val personIdRawValueRepository: PersonIdRawValueRepository
) : KeyedStoreProvider<Any, Any> {

    override fun get(key: Any): Any {
        // The key must be a CardId, or the cast throws ClassCastException; nothing is cached, so
        // every call creates a new object with its own stream.
        return CardProfileValue(
            personDao,
            cardDao,
            personIdRawValueRepository,
            key as CardId
        )
    }
}
