/*
 * Injects a ProcessFirebaseMessagingWorker field by field. The context, chat callbacks, intent
 * resolver, person DAO and feature gate come from resourcesProvider, and the state store from
 * stateStoreProvider becomes its event dispatcher. No Android injector is assigned, unlike the
 * activity and fragment injectors beside it.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import net.dorviria.datasource.sqlite.PersonDao;
import app.view.ReleaseFeatureGate;
import app.view.StateStore;
import checks.NullChecks;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;

public final class ProcessFirebaseMessagingWorkerInjector implements AndroidInjector {
    public final AppComponent component;

    public ProcessFirebaseMessagingWorkerInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException when given any other type.
        ProcessFirebaseMessagingWorker target = (ProcessFirebaseMessagingWorker) instance;

        // Each resourcesProvider value is null-checked before assignment, so the first missing
        // binding stops injection and leaves the fields after it unset.
        Context context = this.component.resourcesProvider.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        target.context = context;
        ChatCallbacks chatCallbacks = this.component.resourcesProvider.chatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        target.chatCallbacks = chatCallbacks;
        NavigationIntents navigationIntents = this.component.resourcesProvider.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;
        PersonDao personDao = this.component.resourcesProvider.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        target.personDao = personDao;
        ReleaseFeatureGate featureGate = this.component.resourcesProvider.releaseFeatureGate();
        Objects.requireNonNull(featureGate, "Cannot return null from a non-@Nullable component method");
        target.featureGate = featureGate;
        AppComponent component = this.component;
        NullChecks workerModule = component.workerModule;
        // The state store is obtained before the worker module null check runs, so
        // stateStoreProvider.get() executes even when workerModule is null.
        StateStore stateStore = component.stateStoreProvider.get();
        Objects.requireNonNull(workerModule);
        // The state store passes through NullChecks.checkNotNullParameter under the name impl
        // before it is stored.
        NullChecks.checkNotNullParameter(stateStore, "impl");
        target.onlineCytaTiaEventDispatcher = stateStore;
    }
}
