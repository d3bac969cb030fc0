/*
 * A two-argument function callable as f(a, b), with invariant parameters and result.
 */
package app.function

import app.core.types.Function

/**
 * 2つの引数を取る関数です。
 */
interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
