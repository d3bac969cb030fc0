/*
 * AndroidInjector factory that checks its argument and then creates a
 * ProfileCardRemindNotificationReceiverInjector for the stored application component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.ProfileCardRemindNotificationReceiver;

public final class ProfileCardRemindNotificationReceiverSubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ProfileCardRemindNotificationReceiverSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object o) {
        // Any non-receiver argument throws ClassCastException and null throws
        // NullPointerException; the receiver is only checked, not kept.
        Objects.requireNonNull((ProfileCardRemindNotificationReceiver) o);
        return new ProfileCardRemindNotificationReceiverInjector(appComponent);
    }
}
