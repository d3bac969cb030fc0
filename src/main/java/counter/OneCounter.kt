package counter

import kotlin.jvm.internal.Lambda as CounterBase

/**
 * A CounterBase fixed at 1.
 */
class OneCounter() : CounterBase<Unit>(1)
