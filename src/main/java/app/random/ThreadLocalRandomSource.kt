/*
 * Gives each thread its own lazily created java.util.Random, so draws on different threads never
 * share one generator.
 */
package app.random

import java.util.Random

/**
 * [PlatformRandom] that keeps one [Random] per thread.
 */
class ThreadLocalRandomSource : PlatformRandom() {
    private val storage = ThreadLocalRandomStorage()

    override fun random(): Random = storage.get()


    class ThreadLocalRandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
