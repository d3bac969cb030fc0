/*
 * Copies a contact start time from a JSON response onto the person's first card. It then reindexes
 * that card for full-text search, all inside one database transaction, and emits Unit.
 */
package app.mapping2;

import com.fasterxml.jackson.databind.JsonNode;

import app.database.SqlDatabase;
import functions.MapFunction;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PersonDao;
import app.sqlite.FullTextSearch;
import kotlin.Unit;

public final class ContactDatetimeUpdater implements MapFunction {
    public final PersonDataLoader loader;
    public final long personId;

    @Override
    public final Object apply(final Object item) {
        final PersonDataLoader loader = this.loader;
        final long personId = this.personId;
        final JsonNode node = (JsonNode) item;
        final SqlDatabase database = loader.databaseHelper.getDatabase();
        try {
            database.beginTransaction();
            // The node must contain a contact object. JsonNode.get returns null for a missing
            // field, so otherwise the chained get throws. endTransaction in the finally block
            // still runs in that case.
            final String contactDatetime = node.get("contact").get("contact_datetime_from").asText();
            final Card firstCard = loader.cardParser.getFirstCard(personId);
            // If there is no first card, nothing is written, yet the transaction is still marked
            // successful.
            if (firstCard != null) {
                PersonDao.updateContactDatetime(database, firstCard, contactDatetime);
                FullTextSearch.indexCard(database, firstCard, null);
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public ContactDatetimeUpdater(final PersonDataLoader loader, final long personId) {
        this.loader = loader;
        this.personId = personId;
    }
}
