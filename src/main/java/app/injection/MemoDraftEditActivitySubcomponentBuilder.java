/*
 * Subclass of ChatRoomsActivityInjectorFactory whose create method checks its argument and returns
 * a new MemoDraftEditActivityInjector for the stored application component.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;

public final class MemoDraftEditActivitySubcomponentBuilder extends ChatRoomsActivityInjectorFactory {
    public final AppComponent appComponent;

    public MemoDraftEditActivitySubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object o) {
        // A null argument throws NullPointerException and a non-MemoDraftEditActivity throws
        // ClassCastException. The object is not used beyond this check.
        Objects.requireNonNull((MemoDraftEditActivity) o);
        return new MemoDraftEditActivityInjector(appComponent);
    }
}
