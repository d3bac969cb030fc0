/*
 * Injects a ScoutMessageFragment with a state store, a load use case and an actions target. The
 * state store and the load use case are each built over their own preferences store from
 * createPrefsStore. The load use case is an ItemsLoadTask combining a dispatcher, the scout API
 * provider and ScoutMessageSettings. The actions target is taken from the ScoutMessageModule.
 */
package app.injection;

import java.util.Objects;

import app.core.module.SharedModule;
import app.dispatch5.UseCaseDispatcher;
import app.jobs.ItemsLoadTask;
import chat.members.ScoutMessageSettings;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment;
import postvalue.PostValueProvider;
import api.client.ApiProvider;
import scout.ScoutMessageModule;

public final class ScoutMessageFragmentInjector implements AndroidInjector {

    public ScoutMessageFragmentInjector(AppComponent appComponent, ScoutMessageModule scoutMessageModule) {
        this.component = appComponent;
        this.module = scoutMessageModule;
    }

    @Override
    public void inject(Object obj) {
        ScoutMessageFragment scoutMessageFragment = (ScoutMessageFragment) obj;
        // The child injector comes from AppComponent.injectorFactory, as in the activity
        // injectors.
        scoutMessageFragment.androidInjector = AppComponent.injectorFactory(this.component);
        SharedModule scoutModule = this.component.scoutModule;
        // The receive-state store and, later, the settings each get their own createPrefsStore
        // call; the scout module is only null-checked, after the store is built.
        PostValueProvider postValueProvider = new PostValueProvider(this.component.createPrefsStore());
        Objects.requireNonNull(scoutModule);
        scoutMessageFragment.receiveScoutMessageStateStore = postValueProvider;
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider provideScoutApiProvider = AppComponent.provideScoutApiProvider(this.component);
        SharedModule scoutModule2 = this.component.scoutModule;
        ScoutMessageSettings scoutMessageSettings = new ScoutMessageSettings(this.component.createPrefsStore());
        Objects.requireNonNull(scoutModule2);
        scoutMessageFragment.loadScoutMessageStateUseCase = new ItemsLoadTask(useCaseDispatcher, provideScoutApiProvider, scoutMessageSettings);
        // The actions target is the fragment held by the module, not the object passed to inject.
        // A wrong type throws ClassCastException, and null throws NullPointerException with the
        // @Provides message.
        ScoutMessageFragment scoutMessageFragment2 = (ScoutMessageFragment) this.module.fragment;
        Objects.requireNonNull(scoutMessageFragment2, "Cannot return null from a non-@Nullable @Provides method");
        scoutMessageFragment.actions = scoutMessageFragment2;
    }

    public final AppComponent component;

    public final ScoutMessageModule module;
}
