package app.function

import app.core.types.Function

/**
 * 6つの引数を取る関数です。
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R>
