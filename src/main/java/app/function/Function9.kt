package app.function

import app.core.types.Function

/**
 * 9つの引数を取る関数です。
 */
interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
