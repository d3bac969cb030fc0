package app.module;

/**
 * A module of an activity subcomponent, handed to the providers of app.di3 (StorageFactory,
 * StorageFactoryAlt), which only check it is not null; it holds no state they read.
 */
public final class ActivityModule {
}
