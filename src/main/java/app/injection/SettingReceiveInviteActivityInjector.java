/*
 * Injects a SettingReceiveInviteActivity with two user option use cases, one for loading options
 * and one for updating the request accept type. It also sets a dispatcher, an action logger and
 * the dispatching injector, all taken from one AppComponent.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import app.account2.LoadUserOptionUseCase;
import app.account2.UpdateRequestAcceptTypeUseCase;
import app.dispatch5.ScreenStateDispatcher;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity;

public final class SettingReceiveInviteActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public SettingReceiveInviteActivityInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Any argument that is not a SettingReceiveInviteActivity fails at the cast before any field
     * is set.
     */
    @Override
    public final void inject(Object instance) {
        SettingReceiveInviteActivity activity = (SettingReceiveInviteActivity) instance;
        activity.androidInjector = AppComponent.dispatchingAndroidInjector(component);
        // Each use case gets its own dispatcher lookup and its own userOptionApi call; a null
        // dispatcher throws NullPointerException and stops injection partway.
        ScreenStateDispatcher loadDispatcher = component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(loadDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider loadApi = AppComponent.userOptionApi(component);
        activity.loadEightUserOptionUseCase = new LoadUserOptionUseCase(loadDispatcher, loadApi);
        ScreenStateDispatcher updateDispatcher = component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(updateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider updateApi = AppComponent.userOptionApi(component);
        activity.updateRequestAcceptTypeUseCase = new UpdateRequestAcceptTypeUseCase(updateDispatcher, updateApi);
        // The activity also receives a dispatcher directly, from a third lookup separate from the
        // two held by the use cases.
        ScreenStateDispatcher dispatcher = component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = dispatcher;
        activity.actionLogger = AppComponent.actionLogger(component);
    }
}
