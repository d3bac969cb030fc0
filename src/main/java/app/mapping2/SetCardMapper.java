/*
 * Ignores the incoming Set and requests the person's social accounts through the people API. It
 * returns that request mapped by a FacebookAddressUpdater, so the response updates the address
 * stored on the first card.
 */
package app.mapping2;

import java.util.Set;

import api.client.ApiProvider;
import api.client.PeopleApi;
import functions.MapFunction;

public final class SetCardMapper implements MapFunction {
    public final PersonDataLoader loader;
    public final long personId;

    @Override
    public final Object apply(final Object item) {
        final PersonDataLoader loader = this.loader;
        final long personId = this.personId;
        final Set set = (Set) item;
        return ((PeopleApi) ApiProvider.getPeopleApiDefault(loader.apiProvider, null, 1, null)).getSocialAccounts(personId).map(new FacebookAddressUpdater(loader, personId));
    }

    public SetCardMapper(final PersonDataLoader loader, final long personId) {
        this.loader = loader;
        this.personId = personId;
    }
}
