/*
 * Enum of two filter modes, each holding a boolean that is true only for case-sensitive matching.
 */
package io.realm;

/**
 * Case sensitive or insensitive filters.
 */
public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean value;

    Case(boolean caseSensitive) {
        value = caseSensitive;
    }

    public boolean getValue() {
        return value;
    }
}
