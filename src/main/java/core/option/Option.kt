package core.option

/**
 * Sealed, so when over None and Some is exhaustive.
 */
sealed class Option<out T : Any> {

    fun isSome(): Boolean = this is Some

    fun getOrNull(): T? {
        return when (this) {
            None -> null
            is Some -> value
        }
    }

    /** [getOrNull] (the older report screen's name). */
    fun orNull(): T? = getOrNull()

    /** [getOrThrow] (the older report screen's name): only for a value known to be present. */
    fun get(): T = getOrThrow()

    /**
     * Inline so the transformer can return from the caller.
     */
    inline infix fun <S : Any> flatMap(transformer: (T) -> Option<S>): Option<S> {
        return when (this) {
            None -> None
            is Some -> transformer(value)
        }
    }

    /**
     * Only for callers that already know the value is present.
     */
    fun getOrThrow(): T {
        return when (this) {
            None -> throw IllegalStateException("this should not be None")
            is Some -> value
        }
    }

    /**
     * The transformer must return non-null; Some never wraps null.
     */
    infix fun <S : Any> map(transformer: (T) -> S): Option<S> {
        return when (this) {
            None -> None
            is Some -> Some(transformer(value))
        }
    }

    companion object {
        /** A nullable value as an Option: null is None, anything else Some. */
        @JvmStatic
        fun <T : Any> of(value: T?): Option<T> = if (value == null) None else Some(value)
    }
}
