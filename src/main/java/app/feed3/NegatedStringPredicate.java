/*
 * Filters RxJava values by a fixed flag: test returns the inverse of negated for every input and
 * ignores the String's contents.
 */
package app.feed3;

import io.reactivex.rxjava3.functions.Predicate;
public final class NegatedStringPredicate implements Predicate {
    public final boolean negated;

    public NegatedStringPredicate(boolean z) {
        this.negated = z;
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = this.negated;
        String value = (String) obj;
        return !z;
    }
}
