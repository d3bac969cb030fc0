/*
 * A callable that also reports the external, infix, inline and operator flags.
 */
package app.reflect

public interface Function<out R> : Callable2<R>, app.core.types.Function<R> {
    public val isExternal: Boolean
    public val isInfix: Boolean
    public val isInline: Boolean
    public val isOperator: Boolean
    public override val isSuspend: Boolean
}
