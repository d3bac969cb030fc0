package api.client

/**
 * エラーハンドリング共通インターフェース
 */
interface ErrorHandler {
    /**
     * Receives every mapped error before it reaches the subscriber. The stream still fails
     * afterwards, with the error the handler throws if it throws one.
     */
    fun onError(throwable: Throwable)
}
