/*
 * Pairs an executor with a callbacks map that callers may change only while synchronized on the
 * registry, as ActionRunner.then does.
 */
package app.messaging3;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;

/**
 * 実行中のエントリを保持するレジストリ
 */
public final class TaskRegistry {
    public final Executor executor;

    @GuardedBy("this")
    public final ArrayMap callbacks = new ArrayMap();

    public TaskRegistry(Executor executor) {
        this.executor = executor;
    }
}
