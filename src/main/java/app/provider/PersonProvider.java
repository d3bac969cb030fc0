/*
 * Looks up a person card by id: the header listener is only null-checked, and the cards source
 * must be a PersonCardFactory, whose result for the id is cast to StringOptionSource.
 */
package app.provider;

import header.HeaderClickListener;
import app.person2.PersonIdStringOptionSource;
import app.person2.StringOptionSource;
import app.person6.PersonCardFactory;

import net.dorviria.domain.person.PersonId;

import supply.Supplier;

import java.util.Objects;

public final class PersonProvider implements Supplier {
    public static StringOptionSource lookupPerson(HeaderClickListener header, PersonIdStringOptionSource cards, PersonId id) {
        Objects.requireNonNull(header);
        return (StringOptionSource) ((PersonCardFactory) cards).get(id);
    }
}
