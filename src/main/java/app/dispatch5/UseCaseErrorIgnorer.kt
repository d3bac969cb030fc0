/*
 * Internal singleton (Throwable) -> Unit whose invoke discards every throwable it receives.
 */
package app.dispatch5

/** 用例エラーを無視するハンドラー. */
internal object UseCaseErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
