/*
 * Fills the fields of the EditTalneNixStatusActivity passed to inject(), taking shared bindings
 * from the AppComponent and the presenter's activity from the ActivityModule. The presenter
 * receives module.activity, not the instance argument. Each inject call builds a new presenter and
 * three new use cases. Each use case takes a dispatcher lookup, an API provider and the
 * talneNixWriter as constructor arguments.
 */
package app.injection;

import java.util.Objects;

import activities.ActivityModule;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity;
import talnenix.TalneNixStatusPresenter;
import app.jobs.PublicityLegacyUpdateTask;
import app.jobs.PublicityUpdateTask;
import app.jobs.StatusMapSaveTask;

/**
 * The three update use cases share the screen-state dispatcher and talneNixWriter. They
 * differ only in which API provider they receive.
 */
public final class EditTalneNixInjector implements AndroidInjector {
    /**
     * Read both through its appComponent accessors and through AppComponent's static helper
     * methods.
     */
    public final AppComponent component;

    /**
     * Holds the activity that the presenter is bound to; it is read on every inject.
     */
    public final ActivityModule module;

    public EditTalneNixInjector(AppComponent component, ActivityModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException here, before any field is set.
        EditTalneNixStatusActivity editTalneNixStatusActivity =
                ((EditTalneNixStatusActivity) instance);
        editTalneNixStatusActivity.androidInjector = AppComponent.injectorFactory(component);
        // talneNixProvider is fetched separately for this field and for the presenter
        // below.
        editTalneNixStatusActivity.talneNixItemStoreFactory =
                AppComponent.talneNixProvider(component);
        // module.activity must be an EditTalneNixStatusActivity. A null activity aborts
        // injection with NullPointerException.
        editTalneNixStatusActivity.editTalneNixStatusBinder =
                new TalneNixStatusPresenter(
                        AppComponent.talneNixProvider(component),
                        Objects.requireNonNull(
                                (EditTalneNixStatusActivity) module.activity,
                                "Cannot return null from a non-@Nullable @Provides method"));
        // A null from getScreenStateDispatcher throws NullPointerException here, leaving the
        // injector, store factory and presenter fields already assigned.
        editTalneNixStatusActivity.updateMyProfilePolicyUseCase =
                new StatusMapSaveTask(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        AppComponent.myProfileApiProvider(component),
                        AppComponent.talneNixWriter(component));
        // Built the same way as the profile use case, but with postApiProvider in place of
        // myProfileApiProvider.
        editTalneNixStatusActivity.updatePostTalneNixUseCase =
                new PublicityUpdateTask(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        AppComponent.postApiProvider(component),
                        AppComponent.talneNixWriter(component));
        // Takes the same postApiProvider as the publicity update task; only the task class
        // differs.
        editTalneNixStatusActivity.updateSkillTagTalneNixUseCase =
                new PublicityLegacyUpdateTask(
                        Objects.requireNonNull(
                                component.appComponent.getScreenStateDispatcher(),
                                "Cannot return null from a non-@Nullable component method"),
                        AppComponent.postApiProvider(component),
                        AppComponent.talneNixWriter(component));
        // Reached only if every earlier requireNonNull passed, so it stays unset after any failed
        // lookup.
        editTalneNixStatusActivity.actionLogger = AppComponent.actionLogger(component);
    }
}
