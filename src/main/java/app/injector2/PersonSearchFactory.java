/*
 * Builds a MemoList for one person from the memo storage and memo repository held by a
 * PersonMemoSource.
 */
package app.injector2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import supply.Supplier;
import app.person3.MemoList;
import app.person3.PersonMemoSource;
import app.person.detail2.PersonDetailEffect;
import app.person.detail2.PersonDetailStore;
import net.dorviria.domain.person.PersonId;

public final class PersonSearchFactory implements Supplier {

  public static PersonDetailStore create(Intrinsics module, PersonDetailEffect effect,
                                         PersonId personId) {
    Objects.requireNonNull(module);
    // effect must actually be a PersonMemoSource or this cast throws ClassCastException. personId
    // is passed on without a null check.
    PersonMemoSource source = (PersonMemoSource) effect;
    return new MemoList(personId, source.memoStorage, source.memoRepository);
  }
}
