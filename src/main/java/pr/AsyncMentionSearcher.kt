/*
 * Runs candidate searches on a five-thread pool and hands each result, with its caller's token, to
 * the listener on a pool thread. A new search for a token cancels that token's earlier one. After
 * close(), search does nothing.
 */
package pr

import java.io.Closeable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AsyncMentionSearcher(
    var personStorage: CandidateSearcher,
    var candidates: List<MentionCandidate>
) : Closeable {

    var executor: ExecutorService = Executors.newFixedThreadPool(5)
    val futures = ConcurrentHashMap<Any, FutureHolder>()

    // ガベージコレクト時にexecutorを停止します。
    @Suppress("unused")
    private val finalizerGuard = object {
        protected fun finalize() {
            close()
        }
    }

    /**
     * 非同期でtextに対するmention候補を検索します。
     *
     * @param text 検索文字列
     * @param token 検索結果を実行したUIを分別するためのトークン。
     * @param listener 候補変更時に呼ばれます。
     */
    fun search(
        text: String,
        token: Any,
        listener: (Any, List<MentionCandidate>) -> Unit
    ) {
        // Once the pool is shut down, searches are ignored.
        if (executor.isShutdown) return
        // Interrupts any earlier search for the same token before the new one is submitted.
        futures.remove(token)?.future?.cancel(true)
        val future = executor.submit { listener(token, personStorage.searchCandidates(text)) }
        // The holder is kept only while the task is unfinished; the second isDone check drops it
        // if the task finished during the insert.
        if (!future.isDone) {
            futures += token to FutureHolder(future, token)
            if (future.isDone) {
                futures.remove(token)
            }
        }
    }

    override fun close() {
        executor.shutdownNow()
    }

    data class FutureHolder(
        val future: Future<*>,
        val token: Any,
    )
}
