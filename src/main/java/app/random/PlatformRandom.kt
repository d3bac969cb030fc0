package app.random

import java.util.Random

/**
 * [RandomBase] backed by a [java.util.Random] supplied by [random].
 */
abstract class PlatformRandom : RandomBase() {
    abstract fun random(): Random

    // Keeps the top [bitCount] bits of a random Int; yields 0 when bitCount is 0.
    final override fun nextBits(bitCount: Int): Int {
        // For bitCount 0, -0 shr 31 is 0 so the mask clears the otherwise unshifted value; for
        // 1..32 the mask is all ones.
        return (random().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    final override fun nextInt2(): Int {
        return random().nextInt()
    }

    /**
     * Delegates to Random.nextInt(bound), which throws when until is not positive.
     */
    final override fun nextIntBelow(until: Int): Int {
        return random().nextInt(until)
    }
}
