package extensions

/**
 * Returns this value, or throws IllegalStateException with the given message when it is null.
 */
fun <T : Any> T?.getOrThrow(lazyMessage: () -> Any): T =
    this ?: throw IllegalStateException(lazyMessage().toString())
