/*
 * Gives a ScaleUserIconImageActivity the app-wide Android injector and a profile icon store from
 * the AppComponent's myProfileIconStoreProvider. Neither value is null-checked here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity;

public final class ScaleUserIconImageInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public ScaleUserIconImageInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        ScaleUserIconImageActivity instance = (ScaleUserIconImageActivity) o;
        instance.androidInjector = AppComponent.androidInjector(this.appComponent);
        instance.myProfileIconStore = this.appComponent.myProfileIconStoreProvider.get();
    }
}
