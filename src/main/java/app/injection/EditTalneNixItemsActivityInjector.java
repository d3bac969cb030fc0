/*
 * Wires an EditTalneNixItemsActivity with three things: a SummaryLoadTask built from a dispatcher,
 * two API providers and a writer; a TalneNixListPresenter built from two separate TalneNixEditor
 * instances; and the navigation intents. buildTalneNixItemsPresenter creates each editor from the
 * component's TalneNix provider and the module's activity, so module.activity has to be an
 * EditTalneNixItemsActivity.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import policyitems.ActivityModule;
import talnenix.TalneNixEditor;
import talnenix.TalneNixEditPresenter;
import talnenix.TalneNixListPresenter;
import cymenia.TalneNixProvider;
import cymenia.TalneNixWriter;
import app.dispatch5.ScreenStateDispatcher;
import app.jobs.SummaryLoadTask;
import api.client.ApiProvider;
import app.navigation3.NavigationIntents;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity;

/**
 * Injects an EditTalneNixItemsActivity with its load use case, list binder and intent
 * resolver.
 */
public final class EditTalneNixItemsActivityInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Source of the activity instance that each TalneNixEditor and the list presenter receive.
     */
    public final ActivityModule module;

    public EditTalneNixItemsActivityInjector(AppComponent component, ActivityModule module) {
        this.component = component;
        this.module = module;
    }

    public final TalneNixEditor buildTalneNixItemsPresenter() {
        TalneNixProvider provider = AppComponent.provideTalneNixProvider(component);
        EditTalneNixItemsActivity activity = (EditTalneNixItemsActivity) this.module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return new TalneNixEditor(provider, activity);
    }

    @Override
    public final void inject(Object instance) {
        EditTalneNixItemsActivity target = (EditTalneNixItemsActivity) instance;

        target.androidInjector = AppComponent.androidInjector(component);
        ScreenStateDispatcher dispatcher = component.resourcesProvider.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.provideApiProvider(component);
        ApiProvider secondApiProvider = AppComponent.provideSecondApiProvider(component);
        TalneNixWriter writer = AppComponent.provideTalneNixWriter(component);
        target.loadPublishingPoliciesUseCase = new SummaryLoadTask(
                dispatcher,
                apiProvider,
                secondApiProvider,
                writer
        );
        // Throws NullPointerException when component.talneNixModule is null; the module is not
        // otherwise read here.
        Objects.requireNonNull(component.talneNixModule);
        TalneNixEditor editor = buildTalneNixItemsPresenter();
        // A second editor is built for the edit presenter, so the list presenter and the edit
        // presenter hold distinct TalneNixEditor instances.
        TalneNixEditor presenterEditor = buildTalneNixItemsPresenter();
        TalneNixEditPresenter editPresenter = new TalneNixEditPresenter(presenterEditor);
        // The same module activity is fetched again and passed as the list presenter's third
        // argument.
        EditTalneNixItemsActivity activity = (EditTalneNixItemsActivity) this.module.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        target.editTalneNixItemsBinder = new TalneNixListPresenter(
                editor,
                editPresenter,
                activity
        );
        NavigationIntents navigationIntents = component.resourcesProvider.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;
    }
}
