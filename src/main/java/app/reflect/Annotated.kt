/*
 * Exposes the list of annotations that an element carries.
 */
package app.reflect

public interface Annotated {
    public val annotations: List<Annotation>
}
