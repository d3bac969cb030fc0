/*
 * Creates a ReceivePopularSkillReportWorkerInjector over the held AppComponent for each worker
 * passed to create().
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.notification.ReceivePopularSkillReportWorker;

public final class ReceivePopularSkillReportWorkerSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ReceivePopularSkillReportWorkerSubcomponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object param) {
        // The cast and null check only reject a wrong type or null; the worker itself is not given
        // to the injector.
        Objects.requireNonNull((ReceivePopularSkillReportWorker) param);
        return new ReceivePopularSkillReportWorkerInjector(appComponent);
    }
}
