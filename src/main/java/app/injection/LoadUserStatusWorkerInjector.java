/*
 * Injects a LoadUserStatusWorker by setting its one field, loadUserStatusUseCase, to the result of
 * the component's createNetworkStack on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.LoadUserStatusWorker;

public final class LoadUserStatusWorkerInjector implements AndroidInjector<LoadUserStatusWorker> {
    public final AppComponent component;

    public LoadUserStatusWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(LoadUserStatusWorker instance) {
        instance.loadUserStatusUseCase = component.createNetworkStack();
    }
}
