/*
 * Contract for handing a job to the scheduler with a priority.
 */
package app.ui.dispatch;

import jobs.Job;

public interface JobScheduler {
	public void schedule(Job job, int priority, boolean deferred);

	public void dispatch(Job job, int priority);
}
