package app.function

import app.core.types.Function

/**
 * 5つの引数を取る関数です。
 */
interface Function5<P1, P2, P3, P4, P5, R> : Function<R>
