/*
 * Internal singleton usable for any (Throwable) -> Unit parameter inside this module; invoking it
 * has no effect.
 */
package app.dispatch5

/** エラー処理を何もしないエラーハンドラー */
internal object SingleErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
