/*
 * Turns a Unit signal into the stored person for a fixed id. apply ignores the item and asks the
 * loader's person DAO for that person. If no person is found, Checks.checkNotNull fails instead of
 * null being returned.
 */
package app.mapping2;

import functions.MapFunction;
import internal.Checks;
import net.dorviria.datasource.sqlite.SQLitePerson;
import kotlin.Unit;

public final class CardLookupMapper implements MapFunction {
    public final PersonDataLoader loader;
    public final long personId;

    @Override
    public final Object apply(final Object item) {
        final PersonDataLoader loader = this.loader;
        final long personId = this.personId;
        final Unit unit = (Unit) item;
        final SQLitePerson person = loader.personDao.getPerson(personId, false);
        Checks.checkNotNull(person);
        return person;
    }

    public CardLookupMapper(final PersonDataLoader loader, final long personId) {
        this.loader = loader;
        this.personId = personId;
    }
}
