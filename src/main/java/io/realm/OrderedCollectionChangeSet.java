package io.realm;

import java.util.Locale;

/**
 * Changes of a live collection: index ranges, the state of the change and an error, if any.
 */
public interface h0_2 {

    /**
     * Each of these three methods returns index ranges of one kind of change.
     */
    a_2[] a();

    a_2[] b();

    a_2[] c();

    /**
     * Returns the cause of the error.
     */
    Throwable getError();

    /**
     * Returns the state of this change.
     */
    b_2 getState();

    /**
     * Simple container class that holds a starting index and a length value.
     */
    final class a_2 {
        /** Index of the first element of the range. */
        public final int a;

        /** Number of elements in the range. */
        public final int b;

        /**
         * No bounds are checked, so negative values are kept as they are.
         */
        public a_2(int startIndex, int length) {
            this.a = startIndex;
            this.b = length;
        }

        @Override
        public final String toString() {
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", a, b);
        }
    }

    /**
     * State of the changes.
     */
    enum b_2 {
        /**
         * The state of the first delivery, before any update.
         */
        INITIAL,

        UPDATE,

        ERROR
    }

}
