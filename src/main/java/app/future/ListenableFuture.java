package app.future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * リスナーを登録できる Future
 * @param <V> 値の型
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * 完了時に実行するリスナーを登録する
     * @param completeRunnable runnable
     * @param executor 実行スレッド
     */
    void addListener(Runnable completeRunnable, Executor executor);
}
