/*
 * A one-argument function, contravariant in its parameter and covariant in its result.
 */
package app.function

import app.core.types.Function

/**
 * 1つの引数を取る関数です。
 */
interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
