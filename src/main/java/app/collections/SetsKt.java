/*
 * Builds new insertion-ordered sets from a given set and never changes it: one without an element,
 * one with an iterable's elements added, and one with a single element added. Each sizes its
 * LinkedHashSet by passing the expected element count to the inherited mapCapacity.
 */
package app.collections;

import app.card.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends CloseableKt {
    // Copies the set, leaving out only the first element equal to the given one.
    public static final Set minus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(CloseableKt.mapCapacity(set.size()));
        Iterator iterator = set.iterator();
        int removed = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int keep = 1;
            // The removed flag makes sure at most one item is skipped. After the first match,
            // later items are kept without comparing them, and a null element matches a null item.
            if (removed == 0 && Intrinsics.areEqual(item, element)) {
                removed = 1;
                keep = 0;
            }
            if (keep != 0) {
                result.add(item);
            }
        }
        return result;
    }

    public static final Set plus(Set set, Iterable elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Number number;
        // Only a Collection tells its size up front. For a set of 3 plus a list of 2 the capacity
        // hint is 5; for a non-collection iterable it is 2 × 3 = 6.
        if (elements instanceof Collection) {
            number = ((Collection) elements).size();
        } else {
            number = null;
        }
        int capacity;
        if (number != null) {
            int intValue = number.intValue();
            capacity = set.size() + intValue;
        } else {
            capacity = set.size() * 2;
        }
        int mapCapacity = CloseableKt.mapCapacity(capacity);
        LinkedHashSet result = new LinkedHashSet(mapCapacity);
        // The original items come first, in their order. The added elements follow in iteration
        // order, and any already present keep their earlier place.
        result.addAll(set);
        InvitationCandidatePersonsStore.addAll(result, elements);
        return result;
    }

    public static final Set plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // One extra slot for the new element. If the element is already present, the result is
        // just an ordered copy of the set.
        LinkedHashSet result = new LinkedHashSet(CloseableKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }
}
