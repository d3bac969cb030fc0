package app.module;

/**
 * The module-scope module of the skill tag and profile screens: the providers of this package
 * (StoreProvider, ModuleImplProvider, ScopedImplProvider, ImplProvider*) take it and only check it
 * is not null; it holds no state.
 */
public final class CoreUtils {
}
