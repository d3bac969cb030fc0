/*
 * Creates a new ExecutionContext on every get() call, asking each of its four suppliers once per
 * call in the order executor, store, scheduler, data source. Whether contexts share their parts
 * depends on what those suppliers return.
 */
package app.ui.dispatch;

import java.util.concurrent.Executor;

import store.JobStore;
import supply.Supplier;
import sync.SyncGuard;

public final class ExecutionContextFactory implements Supplier {
	public final Supplier<Executor> executorProvider;
	public final Supplier<JobStore> storeProvider;
	public final Supplier<JobScheduler> schedulerProvider;
	public final Supplier<SyncGuard> dataSourceProvider;

	public ExecutionContextFactory(Supplier<Executor> executorProvider, Supplier<JobStore> storeProvider, Supplier<JobScheduler> schedulerProvider, Supplier<SyncGuard> dataSourceProvider) {
		this.executorProvider = executorProvider;
		this.storeProvider = storeProvider;
		this.schedulerProvider = schedulerProvider;
		this.dataSourceProvider = dataSourceProvider;
	}

	@Override
	public final Object get() {
		Executor executor = (Executor)this.executorProvider.get();
		JobStore store = (JobStore)this.storeProvider.get();
		JobScheduler scheduler = (JobScheduler)this.schedulerProvider.get();
		SyncGuard dataSource = (SyncGuard)this.dataSourceProvider.get();
		// A new context is returned on each call and is never cached.
		return new ExecutionContext(executor, store, scheduler, dataSource);
	}
}
