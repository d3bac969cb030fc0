/*
 * A three-argument function type, invoked directly through its operator invoke.
 */
package app.function

import app.core.types.Function

/**
 * 3つの引数を取る関数です。
 */
interface Function3<P1, P2, P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
