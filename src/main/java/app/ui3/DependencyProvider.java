/*
 * Supplier that assembles a UserItemRenderer from five other suppliers. Each get() pulls one value
 * from every supplier and passes them to the renderer's constructor in a fixed order. Whether the
 * dependencies are shared between renderers depends on the suppliers, not on this class.
 */
package app.ui3;

import app.actionlog.ActionLogger;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.view.CardImageLoader;
import supply.Supplier;

/**
 * Dependency suppliers, kept unresolved until get() so each call sees whatever its supplier yields
 * at that moment.
 */
public final class DependencyProvider implements Supplier {
    public final Supplier<UserItemRenderer.TapListener> firstProvider;
    public final Supplier<CardImageLoader> secondProvider;
    public final Supplier<DepartmentTitleBinder> thirdProvider;
    public final Supplier<ActionLogger> fourthProvider;
    public final Supplier<UserIconBinder> fifthProvider;

    public DependencyProvider(Supplier<UserItemRenderer.TapListener> firstProvider,
                            Supplier<CardImageLoader> secondProvider,
                            Supplier<DepartmentTitleBinder> thirdProvider,
                            Supplier<ActionLogger> fourthProvider,
                            Supplier<UserIconBinder> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // The suppliers are read in constructor-argument order, first to fifth, on every call.
        // Nothing is cached here, so each get() returns a new UserItemRenderer.
        UserItemRenderer.TapListener listener = firstProvider.get();
        CardImageLoader cardImageLoader = secondProvider.get();
        DepartmentTitleBinder departmentTitleBinder = thirdProvider.get();
        ActionLogger actionLogger = fourthProvider.get();
        UserIconBinder userIconBinder = fifthProvider.get();
        return new UserItemRenderer(listener, cardImageLoader, departmentTitleBinder, actionLogger, userIconBinder);
    }

    /**
     * Static factory equivalent to the constructor. The suppliers must be given in the same order,
     * tap listener first and icon binder last.
     */
    public static DependencyProvider create(
            Supplier<UserItemRenderer.TapListener> firstProvider,
            Supplier<CardImageLoader> secondProvider,
            Supplier<DepartmentTitleBinder> thirdProvider,
            Supplier<ActionLogger> fourthProvider,
            Supplier<UserIconBinder> fifthProvider) {
        return new DependencyProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }
}
