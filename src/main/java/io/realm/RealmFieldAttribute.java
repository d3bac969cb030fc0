/*
 * Names the three attributes a Realm field can carry: indexed, primary key and required.
 */
package io.realm;

public enum RealmFieldAttribute {
    INDEXED,

    PRIMARY_KEY,

    REQUIRED
}
