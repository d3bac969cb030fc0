/*
 * Builds a new CardIdFlow for each requested person id; every instance shares the one injected
 * card data source.
 */
package app.person6

import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.person.PersonId
import store.KeyedStoreProvider

class CardFlowFactory(private val cardDao: CardSqliteDataSource) :
    KeyedStoreProvider<PersonId, CardIdFlow> {
    override fun get(personId: PersonId): CardIdFlow = CardIdFlow(cardDao, personId)
}
