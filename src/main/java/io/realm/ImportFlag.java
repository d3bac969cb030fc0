/*
 * Single-constant enum whose value can be passed as an import option.
 */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET;
}
