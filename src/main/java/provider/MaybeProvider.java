/*
 * Contract for anything that can produce an RxJava Maybe on request.
 */
package provider;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Maybeを提供するプロバイダ
 */
public interface MaybeProvider<T> {
    Maybe<T> createMaybe();
}
