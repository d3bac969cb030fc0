package io.realm;

/**
 * Attributes a schema property can be given. Each constant carries no data.
 */
public enum u_2 {
    INDEXED,

    PRIMARY_KEY,

    REQUIRED
}
