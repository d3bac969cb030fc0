/*
 * Injects a ScoutMessageSettingFragment with its android injector, a dispatcher, a state store and
 * a StatusUpdateTask. The PostValueProvider and the ScoutMessageSettings each wrap an
 * AppPreferences from a separate createPrefsStore call. The task also gets a second dispatcher
 * lookup and the settings ApiProvider.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.jobs.StatusUpdateTask;
import modules.CommonModule;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment;
import postvalue.PostValueProvider;
import chat.members.ScoutMessageSettings;

public final class ScoutMessageSettingFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public ScoutMessageSettingFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object injectable){
    // The cast throws ClassCastException if the argument is not a ScoutMessageSettingFragment.
    ScoutMessageSettingFragment scoutMessageSettingFragment=(ScoutMessageSettingFragment)injectable;
    scoutMessageSettingFragment.androidInjector= AppComponent.injectorFactory(component);
    ScreenStateDispatcher screenStateDispatcher=this.component.dependencies.dispatcher();
    Objects.requireNonNull(screenStateDispatcher,"Cannot return null from a non-@Nullable component method");
    scoutMessageSettingFragment.useCaseDispatcher=screenStateDispatcher;
    CommonModule settingsModule=this.component.settingsModule;
    PostValueProvider postValueProvider=  new PostValueProvider(this.component.createPrefsStore());
    // settingsModule is null-checked only after the PostValueProvider is built, so a null module
    // fails after createPrefsStore has already run; the same order repeats below for
    // ScoutMessageSettings.
    Objects.requireNonNull(settingsModule);
    scoutMessageSettingFragment.receiveScoutMessageStateStore= postValueProvider;
    ScreenStateDispatcher screenStateDispatcher2=this.component.dependencies.dispatcher();
    Objects.requireNonNull(screenStateDispatcher2,"Cannot return null from a non-@Nullable component method");
    ApiProvider apiProvider=AppComponent.createSettingsApiProvider(component);
    CommonModule settingsModule2=this.component.settingsModule;
    ScoutMessageSettings scoutMessageSettings=new ScoutMessageSettings(this.component.createPrefsStore());
    Objects.requireNonNull(settingsModule2);
    // Arguments run dispatcher, API provider, then settings.
    StatusUpdateTask user=new StatusUpdateTask(screenStateDispatcher2,apiProvider,
            scoutMessageSettings);
    scoutMessageSettingFragment.putScoutMessageOptionUseCase= user;
  }
}
