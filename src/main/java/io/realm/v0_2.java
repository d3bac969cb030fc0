package io.realm;

/**
 * Specializes RealmMap to String keys and adds no members.
 */
public final class v0_2<V> extends RealmMap<String, V>
{
}
