/*
 * Memberless marker interface, covariant in its result type R.
 */
package app.core.types

public interface Function<out R>
