/*
 * Extends ChatRoomsActivityInjectorFactory so that create() produces a new
 * ScoutMessageSettingFragmentInjector over the parent AppComponent for each
 * ScoutMessageSettingFragment passed in.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment;
import app.injector.ChatRoomsActivityInjectorFactory;

public final class ScoutMessageSettingFragmentInjectorFactory extends ChatRoomsActivityInjectorFactory {

    public final AppComponent parentComponent;

    public ScoutMessageSettingFragmentInjectorFactory(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast rejects other types with ClassCastException and requireNonNull rejects null
        // with NullPointerException. The fragment is not handed to the injector.
        Objects.requireNonNull((ScoutMessageSettingFragment) instance);
        return new ScoutMessageSettingFragmentInjector(parentComponent);
    }
}
