/*
 * Takes the address of the "facebook" social account from a JSON response and saves it on the
 * person's first card. It then reindexes that card for search inside one transaction and emits
 * Unit. SetCardMapper creates one of these for each social-accounts response it maps.
 */
package app.mapping2;

import com.fasterxml.jackson.databind.JsonNode;

import app.database.SqlDatabase;
import functions.MapFunction;
import internal.Checks;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PersonDao;
import app.sqlite.FullTextSearch;
import kotlin.Unit;

public final class FacebookAddressUpdater implements MapFunction {
    public final PersonDataLoader loader;
    public final long personId;

    @Override
    public final Object apply(final Object item) {
        final PersonDataLoader loader = this.loader;
        final long personId = this.personId;
        final JsonNode node = (JsonNode) item;
        final Iterable accounts = node.get("social_accounts");
        // Stays empty when the social_accounts field is missing or no entry matches. In that case
        // updateFacebookAddress receives an empty string.
        String facebookAddress = "";
        if (accounts != null) {
            for (final JsonNode jsonNode : (Iterable<JsonNode>) accounts) {
                final JsonNode socialNode = jsonNode.get("social_account");
                if (Checks.areEqual(socialNode.get("provider_name").asText(), "facebook")) {
                    final String imagePath = socialNode.get("image_path").asText();
                    // If several entries name "facebook", the last one in array order wins.
                    facebookAddress = socialNode.get("address").asText();
                }
            }
        }
        final SqlDatabase database = loader.databaseHelper.getDatabase();
        try {
            database.beginTransaction();
            final Card firstCard = loader.cardParser.getFirstCard(personId);
            if (firstCard != null) {
                PersonDao.updateFacebookAddress(database, firstCard, facebookAddress);
                FullTextSearch.indexCard(database, firstCard, null);
            }
            // Reached only when no step above threw. endTransaction in the finally block runs
            // either way.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public FacebookAddressUpdater(final PersonDataLoader loader, final long personId) {
        this.loader = loader;
        this.personId = personId;
    }
}
