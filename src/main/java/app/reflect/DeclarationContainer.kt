/*
 * An empty marker interface for elements that hold declarations.
 */
package app.reflect

public interface DeclarationContainer
