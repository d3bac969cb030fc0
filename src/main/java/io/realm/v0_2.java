package io.realm;

/**
 * Specializes x0_2 to String keys and adds no members.
 */
public final class v0_2<V> extends x0_2<String, V>
{
}
