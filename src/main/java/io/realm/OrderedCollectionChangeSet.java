package io.realm;

import java.util.Locale;

/**
 * Changes of a live collection: index ranges, the state of the change and an error, if any.
 */
public interface OrderedCollectionChangeSet {

    /**
     * Each of these three methods returns index ranges of one kind of change.
     */
    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    /**
     * Returns the cause of the error.
     */
    Throwable getError();

    /**
     * Returns the state of this change.
     */
    State getState();

    /**
     * Simple container class that holds a starting index and a length value.
     */
    final class Range {
        /** Index of the first element of the range. */
        public final int startIndex;

        /** Number of elements in the range. */
        public final int length;

        /**
         * No bounds are checked, so negative values are kept as they are.
         */
        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public final String toString() {
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", startIndex, length);
        }
    }

    /**
     * State of the changes.
     */
    enum State {
        /**
         * The state of the first delivery, before any update.
         */
        INITIAL,

        UPDATE,

        ERROR
    }

}
