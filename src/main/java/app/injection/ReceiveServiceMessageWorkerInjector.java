/*
 * Injects a ReceiveServiceMessageWorker with the context, navigation intents and a service-message
 * loader, all taken from the application component on each inject call.
 */
package app.injection;

import java.util.Objects;

import app.callbacks3.NewsItemByIdSource;
import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker;

public final class ReceiveServiceMessageWorkerInjector implements AndroidInjector<ReceiveServiceMessageWorker> {
    public final AppComponent component;

    public ReceiveServiceMessageWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(ReceiveServiceMessageWorker instance) {
        instance.context = Objects.requireNonNull(component.coreComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
        instance.activityIntentResolver = Objects.requireNonNull(component.coreComponent.navigationIntents(),
                "Cannot return null from a non-@Nullable component method");
        // The loader is a new NewsItemByIdSource over the non-null dispatcher and the news API
        // provider. A null context or intents getter throws before this step, leaving the loader
        // field unset.
        instance.loadServiceMessageUseCase = new NewsItemByIdSource(
                Objects.requireNonNull(component.coreComponent.screenStateDispatcher(),
                        "Cannot return null from a non-@Nullable component method"),
                component.createNewsApiProvider());
    }
}
