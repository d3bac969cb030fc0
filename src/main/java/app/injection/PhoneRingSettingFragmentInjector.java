/*
 * Injects a PhoneRingSettingFragment with its dispatching injector, a PhoneRingSettingStateStore
 * built from the app context and user settings, an application flag repository, an action logger
 * and a release feature gate, all drawn from one AppComponent.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import app.career.PhoneRingSettingStateStore;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment;
import scopes.ActivityScopeModule;
import user.settings.UserSettings;

public final class PhoneRingSettingFragmentInjector implements AndroidInjector {
    public final AppComponent component;

    public PhoneRingSettingFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object fragment) {
        ((PhoneRingSettingFragment) fragment).androidInjector = AppComponent.dispatchingAndroidInjector(this.component);
        // The local component is the same AppComponent as the field; settingsModule is read now
        // but only null-checked after the state store has been built.
        AppComponent component = this.component;
        ActivityScopeModule settingsModule = component.settingsModule;
        Context context = component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // createWalletStore is called here for the state store and again for
        // applicationFlagRepository, so each field gets whatever its own call returns.
        UserSettings userSettings = component.createWalletStore();
        PhoneRingSettingStateStore stateStore = new PhoneRingSettingStateStore(context, userSettings);
        // A null settingsModule throws here, after the injector field has been set but before the
        // state store or the other fields are assigned.
        Objects.requireNonNull(settingsModule);
        ((PhoneRingSettingFragment) fragment).phoneRingSettingStateStore = stateStore;
        ((PhoneRingSettingFragment) fragment).applicationFlagRepository = this.component.createWalletStore();
        ((PhoneRingSettingFragment) fragment).actionLogger = AppComponent.actionLogger(this.component);
        ((PhoneRingSettingFragment) fragment).feature = Objects.requireNonNull(this.component.coreComponent.releaseFeatureGate(), "Cannot return null from a non-@Nullable component method");
    }
}
