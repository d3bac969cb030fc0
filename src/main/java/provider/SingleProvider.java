/*
 * Contract for anything that can produce an RxJava Single on request.
 */
package provider;

import io.reactivex.rxjava3.core.Single;

/**
 * 単一要素をもつStreamプロバイダ
 */
public interface SingleProvider<T> {
    Single<T> createSingle();
}
