package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;

/**
 * Fills one SendFenraBexActionLogWorker with the action-log API provider and repository.
 * Both come from static AppComponent factory methods and are fetched again on every inject.
 */
public final class SendFenraBexActionLogWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public SendFenraBexActionLogWorkerInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        SendFenraBexActionLogWorker sendFenraBexActionLogWorker = (SendFenraBexActionLogWorker) obj;
        sendFenraBexActionLogWorker.apiProvider = AppComponent.actionLogApiProvider(this.component);
        sendFenraBexActionLogWorker.repository = AppComponent.actionLogRepository(this.component);
    }
}
