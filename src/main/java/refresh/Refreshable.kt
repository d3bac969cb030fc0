/*
 * Declares one method that callers use to ask for a reload.
 */
package refresh

/**
 * 処理のリロードをリクエストする
 */
interface Refreshable {
    fun refresh()
}
