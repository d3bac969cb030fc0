/*
 * A type description that can carry annotations.
 */
package app.reflect

public interface Type : Annotated
