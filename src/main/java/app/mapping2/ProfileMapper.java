/*
 * Maps a stream item to person data in one of two ways, depending on which constructor built the
 * mapper. With an exchange token, it reads a JSON profile into a pending ExchangingPerson. With a
 * PersonDataLoader, it ignores a Unit item and loads the stored person. receiver holds the token
 * or the loader to match.
 */
package app.mapping2;

import com.fasterxml.jackson.databind.JsonNode;

import app.client.ExchangingPerson;
import app.exchange.token.SmartExchangeToken;
import io.reactivex.rxjava3.functions.Function;
import core.option.OptionExtensionsKt;
import net.dorviria.datasource.sqlite.SQLitePerson;
import core.option.Option;
import app.card.JsonNodeExtensionsKt;
import kotlin.Unit;

public final class ProfileMapper implements Function {
    /**
     * Only the constructors set this: 1 for the token form and 0 for the loader form. Kind 1 is
     * handled by the default branch.
     */
    public final int kind;
    public final long personId;
    public final Object receiver;

    @Override
    public final Object apply(final Object item) {
        switch (this.kind) {
            default: {
                final long personId = this.personId;
                final SmartExchangeToken smartExchangeToken = (SmartExchangeToken) this.receiver;
                final JsonNode jsonNode = (JsonNode) item;
                final JsonNode profile = jsonNode.get("profile");
                // An empty or absent photo_url becomes null before toOption, so blank URLs and
                // missing ones are treated alike. The other fields default to empty strings.
                final Option photoUrl = OptionExtensionsKt.toOption(JsonNodeExtensionsKt.getStringOrDefault(profile, "photo_url", "").isEmpty() ? null : JsonNodeExtensionsKt.getStringOrDefault(profile, "photo_url", ""));
                final String fullName = JsonNodeExtensionsKt.getStringOrDefault(profile, "full_name", "");
                final String companyName = JsonNodeExtensionsKt.getStringOrDefault(profile, "company_name", "");
                final String department = JsonNodeExtensionsKt.getStringOrDefault(profile, "department", "");
                final String title = JsonNodeExtensionsKt.getStringOrDefault(profile, "title", "");
                return new ExchangingPerson<>(personId, new ExchangingPerson.ExchangeStatus.PendingStatus(smartExchangeToken), fullName, companyName, department, title, photoUrl);
            }
            case 0: {
                final PersonDataLoader personDataLoader = (PersonDataLoader) this.receiver;
                final long personId = this.personId;
                final Unit unit = (Unit) item;
                final SQLitePerson person = personDataLoader.personDao.getPerson(personId, false);
                // Throws NullPointerException when the DAO finds no person for the id.
                java.util.Objects.requireNonNull(person);
                return person;
            }
        }
    }

    public ProfileMapper(final long personId, final SmartExchangeToken smartExchangeToken) {
        this.kind = 1;
        this.personId = personId;
        this.receiver = smartExchangeToken;
    }

    public ProfileMapper(final PersonDataLoader personDataLoader, final long personId) {
        this.kind = 0;
        this.receiver = personDataLoader;
        this.personId = personId;
    }
}
