/*
 * A function that takes no arguments and is callable as f().
 */
package app.function

import app.core.types.Function

/**
 * 0個の引数を取る関数です。
 */
interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
