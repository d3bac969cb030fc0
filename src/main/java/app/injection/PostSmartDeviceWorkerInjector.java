/*
 * Fills a PostSmartDeviceWorker with its smart-device API provider and a prefs store, both taken
 * from the shared AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;

public final class PostSmartDeviceWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public PostSmartDeviceWorkerInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A target of any other type throws ClassCastException, and then nothing is injected.
        PostSmartDeviceWorker postSmartDeviceWorker = (PostSmartDeviceWorker) obj;
        postSmartDeviceWorker.apiProvider = this.component.smartDeviceApiProvider();
        postSmartDeviceWorker.sharedPreferences = this.component.createPrefsStore();
    }
}
