/*
 * Turns a list update for one section into an update for the flattened list of all sections. It
 * does this by adding the total size of the sections that come before sectionIndex.
 */
package app.callbacks;

import collections.IterableHelpers;

import java.util.Iterator;
import java.util.List;

// Shifts a list update by the number of items in the sections before sectionIndex.
public final class SectionOffsetFunction implements streams.StreamFunction {
    public final SectionedList owner;
    public final int sectionIndex;

    @Override
    public final Object apply(Object value) {
        SectionedList owner = this.owner;
        int sectionIndex = this.sectionIndex;
        listupdates.ListUpdate.Event event = (listupdates.ListUpdate.Event) value;
        // take keeps the first sectionIndex sections, read afresh on each call; for example, index
        // 2 with earlier sizes 3 and 4 gives offset 7, and index 0 gives 0.
        Iterator iterator = IterableHelpers.take(owner.sections, sectionIndex).iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            offset += ((List) iterator.next()).size();
        }
        return event.shifted(offset);
    }

    public SectionOffsetFunction(SectionedList owner, int sectionIndex) {
        this.owner = owner;
        this.sectionIndex = sectionIndex;
    }
}
