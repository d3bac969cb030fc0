/*
 * Builds a new ContactSyncTask each time get() is called, reading one value from each of nine
 * suppliers in the order the fields are declared. Seven suppliers come from the caller, but the
 * retry and backoff policy suppliers are always the provider holder instances set in the
 * constructor and cannot be replaced. Whether the parts are shared between tasks depends on the
 * suppliers, not on this class.
 */
package app.ui.dispatch;

import android.content.Context;

import java.util.concurrent.Executor;

import config.Config;
import policy.BackoffPolicyProvider;
import policy.Policy;
import policy.RetryPolicyProvider;
import store.EventHandler;
import store.JobStore;
import supply.Supplier;
import sync.SyncGuard;

public final class CoordinatorFactory implements Supplier {
	public final Supplier<Context> contextSupplier;
	public final Supplier<Config> configSupplier;
	public final Supplier<JobStore> storeSupplier;
	public final Supplier<JobScheduler> schedulerSupplier;
	public final Supplier<Executor> executorSupplier;
	public final Supplier<SyncGuard> dataSourceSupplier;
	public final Supplier<Policy> retryPolicySupplier;
	public final Supplier<Policy> backoffPolicySupplier;
	public final Supplier<EventHandler> eventHandlerSupplier;

	/**
	 * The arguments are raw Supplier types, so their element types are only checked by the casts
	 * in get().
	 */
	public CoordinatorFactory(
			Supplier contextSupplier,
			Supplier configSupplier,
			Supplier storeSupplier,
			Supplier schedulerSupplier,
			Supplier executorSupplier,
			Supplier dataSourceSupplier,
			Supplier eventHandlerSupplier) {
		// Both policy holders are read here instead of being passed in, so every factory uses the
		// same retry and backoff providers.
		var retryPolicy = RetryPolicyProvider.Holder.INSTANCE;
		var backoffPolicy = BackoffPolicyProvider.Holder.INSTANCE;
		this.contextSupplier = contextSupplier;
		this.configSupplier = configSupplier;
		this.storeSupplier = storeSupplier;
		this.schedulerSupplier = schedulerSupplier;
		this.executorSupplier = executorSupplier;
		this.dataSourceSupplier = dataSourceSupplier;
		this.retryPolicySupplier = retryPolicy;
		this.backoffPolicySupplier = backoffPolicy;
		this.eventHandlerSupplier = eventHandlerSupplier;
	}

	@Override
	public final Object get() {
		// Each cast fails with a ClassCastException here, at task creation, if a supplier returns
		// the wrong type.
		Context context = (Context)this.contextSupplier.get();
		Config config = (Config)this.configSupplier.get();
		JobStore store = (JobStore)this.storeSupplier.get();
		JobScheduler scheduler = (JobScheduler)this.schedulerSupplier.get();
		Executor executor = (Executor)this.executorSupplier.get();
		SyncGuard dataSource = (SyncGuard)this.dataSourceSupplier.get();
		Policy retryPolicy = (Policy)this.retryPolicySupplier.get();
		Policy backoffPolicy = (Policy)this.backoffPolicySupplier.get();
		EventHandler eventHandler = (EventHandler)this.eventHandlerSupplier.get();
		return new ContactSyncTask(context, config, store, scheduler, executor, dataSource, retryPolicy, backoffPolicy, eventHandler);
	}
}
