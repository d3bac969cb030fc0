/*
 * Groups the executor, job store, scheduler and sync guard as a set of final references;
 * ConsumerAdapter.execute reads the store and scheduler from it to dispatch stored jobs.
 */
package app.ui.dispatch;

import java.util.concurrent.Executor;

import store.JobStore;
import sync.SyncGuard;

public final class ExecutionContext {
    public final Executor executor;
    public final JobStore store;
    public final JobScheduler scheduler;
    public final SyncGuard dataSource;

    public ExecutionContext(Executor executor, JobStore store, JobScheduler scheduler, SyncGuard dataSource) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
    }
}
