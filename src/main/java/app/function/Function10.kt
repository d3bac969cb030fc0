package app.function

import app.core.types.Function

/**
 * 10個の引数を取る関数です。
 */
interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
