package core.option

/** The value a Some holds (callers that have already checked `is Some`). */
fun <T : Any> Some<T>.get(): T = value
