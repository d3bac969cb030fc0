package api.client

/**
 * エラーハンドリング共通インターフェース
 */
interface ErrorHandler {
    /**
     * Receives every mapped error before it reaches the subscriber. The stream still fails
     * afterwards.
     */
    fun onError(throwable: Throwable)
}
