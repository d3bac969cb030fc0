/*
 * Fills an UpdateApplicationActivity from an AppComponent with its injector, a
 * SqLiteMigrationUseCase, and the NavigationIntents stored as activityIntentResolver.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import app.database.DatabaseProvider;
import app.dispatcher.Dispatcher;
import app.mapping2.SqLiteMigrationUseCase;
import app.navigation3.NavigationIntents;
import app.preferences.AppPreferences;
import net.dorviria.component.main.ui.update.UpdateApplicationActivity;

public final class UpdateApplicationActivityMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public UpdateApplicationActivityMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        UpdateApplicationActivity activity = (UpdateApplicationActivity) o;
        // Set first, so it is already assigned if a later null check throws.
        activity.androidInjector = AppComponent.injectorFactory(appComponent);

        Dispatcher dispatcher = appComponent.baseComponent.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        DatabaseProvider databaseProvider = appComponent.baseComponent.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefs = appComponent.createPrefsStore();
        // The migration use case takes a null-checked dispatcher and DatabaseProvider, plus the
        // unchecked preferences from createPrefsStore().
        SqLiteMigrationUseCase migrationUseCase = new SqLiteMigrationUseCase(dispatcher, databaseProvider, prefs);
        activity.sqLiteMigrationUseCase = migrationUseCase;

        // Looked up after the use case is assigned, so a null here throws NullPointerException
        // with sqLiteMigrationUseCase already set.
        NavigationIntents navigationIntents = appComponent.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = navigationIntents;
    }
}
