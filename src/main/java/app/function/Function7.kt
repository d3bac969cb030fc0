package app.function

import app.core.types.Function

/**
 * 7つの引数を取る関数です。
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
