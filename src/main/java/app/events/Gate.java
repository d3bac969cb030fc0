/*
 * An interface with one method that reports whether something is enabled.
 */
package app.events;

public interface Gate { boolean isEnabled(); }
