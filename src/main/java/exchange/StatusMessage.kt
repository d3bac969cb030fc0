/*
 * Supplies, when invoked, a text stating a numeric status.
 */
package exchange

/**
 * ステータスを表すメッセージを返す
 */
class StatusMessage(private val status: Int) : () -> Any {
    override fun invoke(): String {
        return "status is $status"
    }
}
