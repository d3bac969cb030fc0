package io.realm;

/**
 * Flag set with one option: compare with the stored value before a set.
 */
public enum z_2 {
    CHECK_SAME_VALUES_BEFORE_SET;
}
