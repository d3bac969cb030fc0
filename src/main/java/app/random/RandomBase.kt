package app.random

import java.io.Serializable

public abstract class RandomBase {

    /**
     * Returns an Int whose lowest [bitCount] bits are random and the rest are zero.
     */
    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextIntInRange(from: Int, until: Int): Int {
        if (until > from) {
            val n = until - from
            // Also true when until - from overflows to Int.MIN_VALUE, a width of exactly 2^31,
            // which is a power of two.
            if (n > 0 || n == Int.MIN_VALUE) {
                val result: Int
                // For n = 8, 31 - 28 = 3 random bits give 0..7 with no rejection needed.
                if ((n and -n) == n) {  // n is a power of 2
                    result = nextBits(31 - n.countLeadingZeroBits())
                } else {
                    var bits: Int
                    var value: Int
                    // Draw again while the value falls in the uneven last block, so the result stays uniform.
                    do {
                        // Drops the sign bit so bits is a non-negative value in 0..Int.MAX_VALUE.
                        bits = nextInt2().toInt().ushr(1)
                        value = bits % n
                    } while (bits - value + (n - 1) < 0)

                    result = value
                }
                return from + result
            }

            // The range is wider than Int can hold: draw until the value falls inside it.
            while (true) {
                val rnd = nextInt2()
                if (rnd in from until until) return rnd
            }
        } else {
            // Thrown whenever until is not above from, including equal bounds.
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
    }


    /**
     * Returns the next random Int.
     */
    public abstract fun nextInt2(): Int

        /**
     * Returns the next random non-negative Int below [until].
     */
    public abstract fun nextIntBelow(until: Int): Int

    companion object {

        val defaultInstance: RandomBase = DefaultRandom()

        /**
         * All DefaultRandom calls are forwarded to this instance.
         */
        val secureRandom: RandomBase = ThreadLocalRandomSource()
    }

    class DefaultRandom : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return secureRandom.nextBits(bitCount)
        }

        override fun nextInt2(): Int {
            return secureRandom.nextInt2()
        }

        override fun nextIntBelow(until: Int): Int {
            return secureRandom.nextIntBelow(until)
        }

        /**
         * Overridden so range draws use the delegate's own nextIntInRange rather than this base
         * version.
         */
        override fun nextIntInRange(from: Int, until: Int): Int {
            return secureRandom.nextIntInRange(from, until)
        }

        /**
         * Serializes as a marker object that resolves back to the shared defaultInstance on read,
         * so deserializing never yields a new instance.
         */
        private fun writeReplace(): Any = SerializedDefaultRandom

        object SerializedDefaultRandom : Serializable {
            private fun readResolve(): Any = defaultInstance
        }
    }

}
