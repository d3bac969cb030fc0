/*
 * Describes a callable element, covering its name, parameters, return type, type parameters,
 * modifiers and visibility. It can be invoked with positional arguments or with a map.
 */
package app.reflect

public interface Callable2<out R> : Annotated {
    public val parameters: List<Any>
    public val returnType: Type
    public val typeParameters: List<Any>
    public fun call(vararg args: Any?): R
    public fun callBy(args: Map<Any, Any?>): R
    public val name: String
    public val visibility: Visibility?
    public val isAbstract: Boolean
    public val isFinal: Boolean
    public val isOpen: Boolean
    public val isSuspend: Boolean
}
