package provider;

import reactive.Observable2;

/**
 * Maybeを提供するプロバイダ
 */
public interface MaybeProvider<T> {
    /**
     * Returns a Maybe stream, which emits at most one element.
     */
    Observable2<T> createMaybe();
}
