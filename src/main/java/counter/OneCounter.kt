package counter

import kotlin.jvm.internal.Lambda

/**
 * A Lambda fixed at 1.
 */
class OneCounter() : Lambda<Unit>(1)
