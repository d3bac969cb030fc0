/*
 * Factory that checks the object is a non-null NotificationSettingMenuDialogFragment. It then
 * returns a new NotificationSettingMenuDialogFragmentInjector bound to the stored AppComponent and
 * ActivityInjectorComponent4.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;

public final class NotificationSettingMenuInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent4 activityInjectorComponent4;

    public NotificationSettingMenuInjectorFactory(AppComponent appComponent, ActivityInjectorComponent4 activityInjectorComponent4) {
        this.appComponent = appComponent;
        this.activityInjectorComponent4 = activityInjectorComponent4;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The fragment is only type- and null-checked here, not stored; the returned injector gets
        // it through its inject call.
        Objects.requireNonNull((NotificationSettingMenuDialogFragment) obj);
        return new NotificationSettingMenuDialogFragmentInjector(this.appComponent, this.activityInjectorComponent4);
    }
}
