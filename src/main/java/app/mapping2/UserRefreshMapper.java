/*
 * Does the same mapping as UserLoadMapper, but as an RxJava Function. The Unit item is cast and
 * discarded, and the result of loader.loadPerson for the stored person id is returned.
 */
package app.mapping2;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

public final class UserRefreshMapper implements Function {
    public final PersonDataLoader loader;
    public final long personId;

    @Override
    public final Object apply(final Object item) {
        final PersonDataLoader loader = this.loader;
        final long personId = this.personId;
        final Unit unit = (Unit) item;
        return loader.loadPerson(personId);
    }

    public UserRefreshMapper(final PersonDataLoader loader, final long personId) {
        this.loader = loader;
        this.personId = personId;
    }
}
