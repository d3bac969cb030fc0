/*
 * Marks a class-like element as both a declaration container and annotated.
 */
package app.reflect

public interface ClassLike<T : Any> : DeclarationContainer, Annotated
