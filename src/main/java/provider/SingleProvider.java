package provider;

import reactive.Observable;

/**
 * 単一要素をもつStreamプロバイダ
 */
public interface SingleProvider<T> {
    /**
     * Returns a stream expected to emit exactly one element.
     */
    Observable<T> createSingle();
}
