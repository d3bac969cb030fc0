/*
 * Creates injectors for EightGlideModule instances, and each new EightGlideModuleInjector shares
 * the held AppComponent.
 */
package app.injection;

import java.util.Objects;

import app.injector.ChatRoomsActivityInjectorFactory;
import net.dorviria.net.glide.EightGlideModule;

public final class EightGlideModuleInjectorFactory extends ChatRoomsActivityInjectorFactory {
    public final AppComponent component;

    public EightGlideModuleInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object obj) {
        // The cast rejects a wrong type with ClassCastException and requireNonNull rejects null;
        // past that the module is not passed on.
        Objects.requireNonNull((EightGlideModule) obj);
        return new EightGlideModuleInjector(component);
    }
}
