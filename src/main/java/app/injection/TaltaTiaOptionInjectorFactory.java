package app.injection;

import java.util.Objects;

import app.injector.ApplyStarterPackActivityInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;

public final class TaltaTiaOptionInjectorFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent component;

    public final ActivityInjectorImpl module;

    public TaltaTiaOptionInjectorFactory(AppComponent component, ActivityInjectorImpl module) {
        this.component = component;
        this.module = module;
    }

    /**
     * The argument is only checked for type and null. A non-TaltaTiaOptionFragment or null
     * throws, and the injector receives the component and module instead.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull(
                ((TaltaTiaOptionFragment) instance));
        return new TaltaTiaOptionFragmentInjector(component, module);
    }
}
